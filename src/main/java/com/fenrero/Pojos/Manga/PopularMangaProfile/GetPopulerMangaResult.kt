package com.fenrero.Pojos.Manga.PopularMangaProfile

/**
 * All nineteen properties are non-null and have no defaults, so Kotlin callers must supply each
 * one, and equality compares every field.
 */
data class GetPopulerMangaResult(
    val Aciklama: String,
    val AddToDate: String,
    val CategoryID: Int,
    val Durum: Boolean,
    val Ekleyen: String,
    val Etiket: String,
    val Arti18mi: Boolean,
    val SeriDurum: Boolean,
    val TurAdi: String,
    val KapakResmi: String,
    val Link: String,
    val MetaDescription: String,
    val MetaKeywords: String,
    val MobildeOlsunmu: Boolean,
    val ProductID: Int,
    val ProductName: String,
    val TotalView: Int,
    val Yazar: String,
    val Yil: String
)
