/*
 * Immutable record pairing one chapter's fields with its product's fields and the Geri and ileri
 * link and name fields, as a data class with value-based equality and copy.
 */
package com.fenrero.Pojos.Manga.MangaPagesPojo

/**
 * Every property is a non-null val without a default, so each constructor call must supply all 24
 * values.
 */
data class DigerBolumler(
    val AddToDateChapter: String,
    val AddToDateProduct: String,
    val ChapterDurum: Boolean,
    val ChapterID: Int,
    val ChapterName: String,
    val Geri: Int,
    val GeriChapterLink: String,
    val GeriChapterName: String,
    val Number: Double,
    val KapakResmi: String,
    val MobildeOlsunmu: Boolean,
    val ProductDurum: Boolean,
    val ProductID: Int,
    val ProductName: String,
    val SiraNo: Int,
    val Ucretsizmi: Boolean,
    val Yazar: String,
    val Yil: String,
    val chapterLink: String,
    val ileri: Int,
    val ileriChapterLink: String,
    val ileriChapterName: String,
    val izlenmeSayisi: Int,
    val proLink: String
)
