package com.fenrero.Pojos.news.AnimeCommentPojo

/**
 * Only animeBolumYorumModel has an element type; other model fields are Any and need casting.
 */
data class YorumModel(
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
    val bolumYorumYanitModel: Any,
    val errorMessage: Any,
    val mangaBolumYorumModel: Any,
    val mangayorumModel: Any
)
