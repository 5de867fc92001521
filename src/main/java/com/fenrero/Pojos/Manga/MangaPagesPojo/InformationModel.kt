/*
 * Immutable value type that groups chapter, product, category and information IDs with text,
 * picture, link, date and count fields; MangaInformationPagesResult carries a list of these.
 */
package com.fenrero.Pojos.Manga.MangaPagesPojo

/**
 * Every property is non-nullable, so all twenty-five values must be supplied when an instance is
 * built, and the generated equals compares all of them.
 */
data class InformationModel(
    val Aciklama: String,
    val AddToDateChapter: String,
    val AltAciklama: String,
    val BolumSayisi: String,
    val CategoryID: Int,
    val ChapterID: Int,
    val ChapterName: String,
    val InformationID: Int,
    val KapakResmi: String,
    val MetaDescription: String,
    val MetaKeywords: String,
    val PI_AddToDate: String,
    val PI_MetaDescription: String,
    val PI_MetaKeywords: String,
    val P_AddToDate: String,
    val Picture: String,
    val ProductID: Int,
    val ProductName: String,
    val SiraNo: Int,
    val Ucretsizmi: Boolean,
    val Yazar: String,
    val Yil: String,
    val chapterLink: String,
    val izlenmeSayisi: Int,
    val proLink: String,
)
