/*
 * Gson fills this data class from JSON, matching each property by name unless @SerializedName
 * gives the key; only mangaBolumYorumModel is given a typed element class.
 */
package com.fenrero.Pojos.Manga.new_.MangaChapterDetail

import com.google.gson.annotations.SerializedName

data class YorumModel(
    val Ekleyen: String,
    val EkleyenResmi: String,
    val Message: String,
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
