/*
 * Holds one manga history entry read from JSON through Gson annotations, as a plain data class
 * with no logic of its own.
 */
package com.fenrero.Pojos.History

import com.google.gson.annotations.SerializedName

data class GecmisMangaModel(
        val AddToDate: String,
        val Arti18mi: Boolean,
        val BolumYalnizcaMobildeOlsun: Boolean,
        @SerializedName("ChapterName") val chapterName: String,
        val Durum: Boolean,
        val Etiket: String,
        @SerializedName("GecmisID") val gecmisID: String,
        val IPAdres: String,
        @SerializedName("KapakResmi") val kapakResmi: String,
        val Link: String,
        val MangaBolumID: Int,
        val MangaDurum: Boolean,
        @SerializedName("MangaID") val mangaID: Int,
        val MangaLink: String,
        val Number: String,
        @SerializedName("ProductName") val productName: String,
        val Tarih: String,
        val Ucretsizmi: Boolean,
        val WebdeEngelle: Boolean,
        val Yazar: String,
        val Yil: String,
        val izlenmeSayisi: Int,
        val tur: String,
        val username: String
)
