/*
 * Holds a comment response decoded by Gson: poster details, optional translator names and images,
 * an error text, and nested comment lists.
 */
package com.fenrero.Pojos.news.AnimeWatchingPojo

import com.google.gson.annotations.SerializedName

/**
 * Only message is renamed from its JSON key; every other property is read from the key that
 * matches its name exactly.
 */
data class YorumModel(
    val Ekleyen: String,
    val EkleyenResmi: String,
    @SerializedName("Message") val message: String,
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
