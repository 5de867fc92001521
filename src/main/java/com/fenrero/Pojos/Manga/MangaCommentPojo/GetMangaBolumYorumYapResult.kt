/*
 * Holds the reply to posting a chapter comment: an optional message, the comment model and a
 * mutable comment count defaulting to 0.
 */
package com.fenrero.Pojos.Manga.MangaCommentPojo

data class GetMangaBolumYorumYapResult(
    val Message: String?,
    val yorumModel: YorumModel,
    var yorumSayisi: Int = 0,
)
