/*
 * Lets package downloads name app.database.DownloadDbHelper by its short name.
 */
package downloads

typealias DownloadDbHelper = app.database.DownloadDbHelper
