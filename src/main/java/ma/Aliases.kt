/*
 * Gives package ma names for three listener types; CauseReceiver is IComment.
 */
package ma

typealias CauseReceiver = com.fenrero.Interfaces.IComment
typealias PageListener = app.listeners.PageListener
typealias ReaderCallback = app.listeners.ReaderCallback
