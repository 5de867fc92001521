package com.fenrero.Pojos.Manga.SearchPojo

/**
 * Same fields as catProModel plus backgroundImage; as a data class, equality and hashCode compare
 * every listed field.
 */
data class ProModel(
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
    val Yil: String,
    val backgroundImage: String
)
