/*
 * Wraps a single message string in an immutable value type with value equality.
 */
package com.fenrero.Pojos.news.HistoryPojo

data class HistoryPojo(
    val message: String
)
