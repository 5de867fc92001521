package app.kotlin

typealias PageListener = app.listeners.PageListener
typealias DownloadListener = interfaces.DownloadListener
