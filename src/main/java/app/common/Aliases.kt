package app.common

typealias FragmentNavigator = com.fenrero.Interfaces.FragmentNavigator
typealias ChapterActionListener = com.fenrero.Interfaces.ChapterActionListener
