/*
 * Immutable record of one item's fields, shaped for Gson mapping. Properties marked with
 * SerializedName read the named capitalized JSON key while keeping a lowercase Kotlin name, and
 * the other properties match by their own names.
 */
package com.fenrero.Pojos.news.AnimeRecentlyPojo

import com.google.gson.annotations.SerializedName

/**
 * Four properties are typed Any, so Gson fills them with whatever JSON type arrives, and callers
 * must cast them before use.
 */
data class GetRecentlyAnimeResult(
    val Aciklama: String,
    val AddToDate: String,
    val BolumNo: Int,
    val ChapterDurum: Boolean,
    val ChapterEkleyen: String,
    @SerializedName("ChapterName") val chapterName: String,
    val Etiket: String,
    val FilmChapterID: Int,
    @SerializedName("KapakResmi") val kapakResmi: String,
    val MetaDescription: String,
    val MetaKeywords: String,
    @SerializedName("MobildeOlsunmu") val mobildeOlsunmu: Boolean,
    @SerializedName("ProductID") val productID: Int,
    @SerializedName("ProductName") val productName: String,
    val ReklamAlani1: Any,
    val ReklamAlani2: Any,
    val chapterLink: String,
    val filmLink: String,
    val hariciCeviriGrubu: String,
    val yCeviriGrubu1: Any,
    val yCeviriGrubu2: Any,
    val İzlenmeSayisi: Int
)
