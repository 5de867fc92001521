/*
 * Lets package db name app.database.DownloadDbHelper without its full path.
 */
package db

typealias DownloadDbHelper = app.database.DownloadDbHelper
