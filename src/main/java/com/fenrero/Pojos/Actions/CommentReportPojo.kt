/*
 * Immutable wrapper around one message string, with data-class equality and copy.
 */
package com.fenrero.Pojos.Actions

data class CommentReportPojo(
    val message: String
)
