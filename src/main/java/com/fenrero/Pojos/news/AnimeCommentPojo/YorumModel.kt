/*
 * Carries the comment payload: a list of AnimeBolumYorumModel entries, author and image strings,
 * and several fields typed Any.
 */
package com.fenrero.Pojos.news.AnimeCommentPojo

import com.google.gson.annotations.SerializedName

/**
 * Any-typed fields take whatever JSON type arrives, so Gson fills them with its generic forms such
 * as maps, lists, doubles or strings; YCeviri and YCeviri1 may be null.
 */
data class YorumModel(
    val Ekleyen: String,
    val EkleyenResmi: String,
    @SerializedName("Message") val message: String,
    @SerializedName("YCeviri") val yCeviri: String?,
    @SerializedName("YCeviri1") val yCeviri1: String?,
    @SerializedName("YCeviri1Resmi") val yCeviri1Resmi: String,
    @SerializedName("YCeviriResmi") val yCeviriResmi: String,
    val animeBolumYorumModel: ArrayList<AnimeBolumYorumModel>,
    val animeYorumModel: Any,
    val blogYorumModel: Any,
    val bolumYorumYanitModel: Any,
    val errorMessage: Any,
    val mangaBolumYorumModel: Any,
    val mangayorumModel: Any
)
