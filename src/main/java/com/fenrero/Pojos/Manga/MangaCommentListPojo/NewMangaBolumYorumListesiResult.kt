/*
 * Holds one chapter-comment list response: the typed list of chapter comments, the uploader's and
 * translators' names and images, and a message and an optional error message.
 */
package com.fenrero.Pojos.Manga.MangaCommentListPojo

/**
 * The other comment models are typed Any, so they accept whatever shape the payload gives them
 * without a dedicated model.
 */
data class NewMangaBolumYorumListesiResult(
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
    val errorMessage: String?,
    val mangaBolumYorumModel: ArrayList<MangaBolumYorumModel>,
    val mangayorumModel: Any,
)
