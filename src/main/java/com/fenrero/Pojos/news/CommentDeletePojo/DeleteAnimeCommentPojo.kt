/*
 * Immutable holder for a single text message, with equality, copy and toString generated from that
 * one field.
 */
package com.fenrero.Pojos.news.CommentDeletePojo

data class DeleteAnimeCommentPojo(
    val message: String
)
