package com.fenrero.Pojos.Manga.SearchPojo

/**
 * Lacks backgroundImage and shares no type with ProModel, so converting between them needs
 * explicit mapping.
 */
data class catProModel(
    val Aciklama: String,
    val AddToDate: String,
    val CategoryID: Int,
    val Durum: Boolean,
    val Ekleyen: String,
    val Etiket: String,
    val KapakResmi: String,
    val Link: String,
    val MetaDescription: String,
    val MetaKeywords: String,
    val MobildeOlsunmu: Boolean,
    val ProductID: Int,
    val ProductName: String,
    val SadeceMangaShip: Boolean,
    val Yazar: String,
    val Yil: String
)
