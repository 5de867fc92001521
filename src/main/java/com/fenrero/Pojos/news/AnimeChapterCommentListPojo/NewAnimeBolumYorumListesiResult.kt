/*
 * Carries one comment-list result: animeBolumYorumModel holds the chapter comments, while the
 * other model fields are typed Any and need casting before use.
 */
package com.fenrero.Pojos.news.AnimeChapterCommentListPojo

data class NewAnimeBolumYorumListesiResult(
    val Ekleyen: String,
    val EkleyenResmi: String,
    val Message: String,
    val YCeviri: String?,
    val YCeviri1: String?,
    val YCeviri1Resmi: String,
    val YCeviriResmi: String,
    val animeBolumYorumModel: ArrayList<AnimeBolumYorumModel>,
    val animeYorumModel: Any,
    val blogYorumModel: Any,
    val errorMessage: Any,
    val mangaBolumYorumModel: Any,
    val mangayorumModel: Any
)
