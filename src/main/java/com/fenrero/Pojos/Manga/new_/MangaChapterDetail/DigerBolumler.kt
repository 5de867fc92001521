/*
 * Declares an immutable, logic-free value type for one chapter record; every property is fixed at
 * construction.
 */
package com.fenrero.Pojos.Manga.new_.MangaChapterDetail

/**
 * Being a data class, equality, hashCode, toString and copy cover all 27 properties; none is
 * nullable, and dates, Number and Yil stay unparsed strings.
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
    val GeriChapterUcretsizmi: Boolean,
    val KapakResmi: String,
    val MobilDurum: Boolean,
    val MobildeOlsunmu: Boolean,
    val Number: String,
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
    val ileriChapterUcretsizmi: Boolean,
    val izlenmeSayisi: Int,
    val proLink: String
)
