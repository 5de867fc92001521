/*
 * Wraps a single comment-list result; its animeBolumYorumModel list holds the chapter comments.
 */
package com.fenrero.Pojos.news.AnimeChapterCommentListPojo

data class AnimeChapterCommentListPojo(
    val newAnimeBolumYorumListesiResult: NewAnimeBolumYorumListesiResult
)
