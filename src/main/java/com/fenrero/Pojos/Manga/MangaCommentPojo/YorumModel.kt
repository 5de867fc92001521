package com.fenrero.Pojos.Manga.MangaCommentPojo

/**
 * Only YCeviri and YCeviri1 may be null; every Any field still requires a non-null value.
 */
data class YorumModel(
    val Ekleyen: String,
    val EkleyenResmi: String,
    val Message: String,
    val YCeviri: String?,
    val YCeviri1: String?,
    val YCeviri1Resmi: String,
    val YCeviriResmi: String,
    val animeBolumYorumModel: Any,
    val animeYorumModel: Any,
    val blogYorumModel: Any,
    val bolumYorumYanitModel: Any,
    val errorMessage: Any,
    val mangaBolumYorumModel: ArrayList<MangaBolumYorumModel>,
    val mangayorumModel: Any
)
