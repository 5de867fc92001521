/*
 * Holds one comment response with its Ekleyen and YCeviri name and image strings, a message, an
 * error field and a list of MangaBolumYorumModel.
 */
package com.fenrero.Pojos.Manga.MangaCommentPojo

import com.google.gson.annotations.SerializedName

/**
 * Only mangaBolumYorumModel has a concrete element type; Gson fills the Any fields with its
 * untyped JSON values, and yCeviri and yCeviri1 may be null.
 */
data class YorumModel(
    val Ekleyen: String,
    val EkleyenResmi: String,
    @SerializedName("Message") val message: String,
    @SerializedName("YCeviri") val yCeviri: String?,
    @SerializedName("YCeviri1") val yCeviri1: String?,
    @SerializedName("YCeviri1Resmi") val yCeviri1Resmi: String,
    @SerializedName("YCeviriResmi") val yCeviriResmi: String,
    val animeBolumYorumModel: Any,
    val animeYorumModel: Any,
    val blogYorumModel: Any,
    val bolumYorumYanitModel: Any,
    val errorMessage: Any,
    val mangaBolumYorumModel: ArrayList<MangaBolumYorumModel>,
    val mangayorumModel: Any
)
