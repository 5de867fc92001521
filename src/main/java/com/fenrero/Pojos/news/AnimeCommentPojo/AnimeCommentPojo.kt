package com.fenrero.Pojos.news.AnimeCommentPojo

/**
 * Only Message is nullable; callers must handle a missing Message.
 */
data class AnimeCommentPojo(
    val Message: String?,
    val yorumModel: YorumModel
)
