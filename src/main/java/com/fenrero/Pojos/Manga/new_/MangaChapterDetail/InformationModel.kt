/*
 * Holds one chapter record as Gson reads it from JSON, carrying the chapter's own fields alongside
 * its parent product's, such as productName and proLink.
 */
package com.fenrero.Pojos.Manga.new_.MangaChapterDetail

import com.google.gson.annotations.SerializedName

data class InformationModel(
    val Aciklama: String,
    val AddToDateChapter: String,
    val AltAciklama: Any,
    val BolumSayisi: String,
    val CategoryID: Int,
    @SerializedName("ChapterID") val chapterID: Int,
    @SerializedName("ChapterName") val chapterName: String,
    val InformationID: Int,
    @SerializedName("KapakResmi") val kapakResmi: String,
    val MetaDescription: String,
    val MetaKeywords: String,
    val PI_AddToDate: Any,
    val PI_MetaDescription: Any,
    val PI_MetaKeywords: Any,
    val P_AddToDate: String,
    val Picture: String,
    val PictureEncrypted: String?,
    @SerializedName("ProductID") val productID: Int,
    @SerializedName("ProductName") val productName: String,
    val SiraNo: Int,
    val Ucretsizmi: Boolean,
    val Yazar: String,
    val Yil: String,
    val chapterLink: String,
    val izlenmeSayisi: Int,
    val proLink: String
)
