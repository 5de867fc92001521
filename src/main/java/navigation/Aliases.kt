/*
 * Lets package navigation refer to FragmentNavigator by its short name.
 */
package navigation

typealias FragmentNavigator = com.fenrero.Interfaces.FragmentNavigator
