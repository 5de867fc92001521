/*
 * Models one record of a recent-manga list as Gson maps it from JSON: each property is filled from
 * the key named in its @SerializedName, or else from its own name under Gson's default naming.
 * Date values such as AddToDate and MobilAddToDate stay as strings and are not parsed.
 */
package com.fenrero.Pojos.Manga.NewRecentlyMangaPojo

import com.google.gson.annotations.SerializedName

/**
 * EklenenTarih and yCeviriGrubu2 are typed Any, so they take whatever JSON value arrives: Gson
 * supplies a String, Double, Boolean, List, Map or null, and callers must check the type.
 */
data class NewRecentlyMangaResult(
    val AddToDate: String,
    @SerializedName("Arti18mi") val arti18mi: Boolean,
    @SerializedName("TurAdi") val turAdi: String,
    val SeriDurum: Boolean,
    val AddToDateChapter: String,
    val CategoryName: String,
    val ChapterDurum: Boolean,
    val ChapterEkleyen: String,
    val ChapterID: Int,
    @SerializedName("ChapterName") val chapterName: String,
    val EklenenTarih: Any,
    val Etiket: String,
    @SerializedName("KapakResmi") val kapakResmi: String,
    val MobilAddToDate: String,
    val MobilDurum: Boolean,
    @SerializedName("MobildeOlsunmu") val mobildeOlsunmu: Boolean,
    val Pictures: String,
    @SerializedName("ProductID") val productID: Int,
    @SerializedName("ProductName") val productName: String,
    val SiraNo: Int,
    val Yazar: String,
    val Yil: String,
    val categoryLink: String,
    val chapterLink: String,
    val hariciCeviriGrubu: String,
    val izlenmeSayisi: Int,
    val proLink: String,
    val yCeviriGrubu1: String,
    val yCeviriGrubu2: Any
)
