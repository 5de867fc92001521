package com.fenrero.Pojos.news.AnimeWatchingPojo

/**
 * Only the YCeviri fields and errorMessage may be null; Any-typed fields declare no shape.
 */
data class YorumModel(
    val Ekleyen: String,
    val EkleyenResmi: String,
    val Message: String,
    val YCeviri: String?,
    val YCeviri1: String?,
    val YCeviri1Resmi: String?,
    val YCeviriResmi: String?,
    val animeBolumYorumModel: ArrayList<AnimeBolumYorumModel>,
    val animeYorumModel: Any,
    val blogYorumModel: Any,
    val bolumYorumYanitModel: Any,
    val errorMessage: String?,
    val mangaBolumYorumModel: Any,
    val mangayorumModel: Any
)
