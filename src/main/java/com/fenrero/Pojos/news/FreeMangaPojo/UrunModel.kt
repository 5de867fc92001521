/*
 * Plain Kotlin data class holding one entry's fields as strings, integers and booleans, so it gets
 * equals, hashCode, toString, copy and componentN built from every constructor property.
 */
package com.fenrero.Pojos.news.FreeMangaPojo

/**
 * Every property has a non-null type, so each must be given a value whenever an instance is built.
 */
data class UrunModel(
    val Aciklama: String,
    val AddToDate: String,
    val Arti18mi: Boolean,
    val CategoryID: Int,
    val CategoryName: String,
    val Etiket: String,
    val KapakResmi: String,
    val MetaDescription: String,
    val MetaKeywords: String,
    val MobildeOlsunmu: Boolean,
    val Pictures: String,
    val ProductDurum: Boolean,
    val ProductEkleyen: String,
    val ProductID: Int,
    val ProductName: String,
    val ProductUcretsizmi: Boolean,
    val SadeceMangaShip: Boolean,
    val SeriDurum: Boolean,
    val SeriTurID: Int,
    val TurAdi: String,
    val Yazar: String,
    val Yil: String,
    val backgroundImage: String,
    val categoryLink: String,
    val proLink: String
)
