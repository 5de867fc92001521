/*
 * Gives package listeners short names for seven types from other packages. Only
 * AvatarChangeListener differs from the type it names, which is IChangeAvatarProfile.
 */
package listeners

typealias FragmentNavigator = com.fenrero.Interfaces.FragmentNavigator
typealias ChatMessageSelectListener = com.fenrero.Interfaces.ChatMessageSelectListener
typealias AvatarChangeListener = com.fenrero.Interfaces.IChangeAvatarProfile
typealias ParentControlReceiver = app.callbacks.ParentControlReceiver
typealias FilterListener = com.fenrero.Interfaces.FilterListener
typealias SelectionTracker = app.listener.SelectionTracker
typealias ChapterActionListener = com.fenrero.Interfaces.ChapterActionListener
