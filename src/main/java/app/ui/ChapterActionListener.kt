/*
 * Gives the chapter action interface a name in this package.
 */
package app.ui

typealias ChapterActionListener = com.fenrero.Interfaces.ChapterActionListener
