/*
 * Makes app.queries.ChapterQueries available under package queries by its short name.
 */
package queries

typealias ChapterQueries = app.queries.ChapterQueries
