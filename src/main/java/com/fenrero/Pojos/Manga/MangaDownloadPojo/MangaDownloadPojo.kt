/*
 * Gson maps JSON onto this class; @SerializedName binds capitalized keys to lowercase properties,
 * and unannotated fields match their own names.
 */
package com.fenrero.Pojos.Manga.MangaDownloadPojo

import com.google.gson.annotations.SerializedName

/**
 * BolumNo stays a String here, and message, imageList and tarih are nullable.
 */
data class MangaDownloadPojo(
    @SerializedName("BolumAdi") val bolumAdi: String,
    val BolumNo: String,
    @SerializedName("KapakResmi") val kapakResmi: String,
    @SerializedName("MangaAdi") val mangaAdi: String,
    @SerializedName("Message") val message: String?,
    @SerializedName("Rozet") val rozet: Int,
    val Ucretsizmi: Boolean,
    val girisDurumu: Boolean,
    val imageList: ArrayList<MangaImage>?,
    val tarih: String?
)
