package app.interfaces

typealias CauseReceiver = com.fenrero.Interfaces.IComment
