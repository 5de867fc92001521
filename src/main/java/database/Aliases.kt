/*
 * Gives package database short names for the app's DownloadDbHelper and ChapterQueries.
 */
package database

typealias DownloadDbHelper = app.database.DownloadDbHelper
typealias ChapterQueries = app.queries.ChapterQueries
