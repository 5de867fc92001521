package com.fenrero.Pojos.news.SearchAnimePojo

/**
 * Same fields as ProModel, but a separate type: a CatProModel never equals a ProModel holding
 * identical values.
 */
public data class CatProModel(
    val Aciklama: String,
    val AddToDate: String,
    val Durum: Boolean,
    val Ekleyen: String,
    val Etiket: String,
    val KapakResmi: String,
    val KategoriID: Int,
    val Link: String,
    val MetaDescription: String,
    val MetaKeywords: String,
    val MobildeOlsunmu: Boolean,
    val Oyuncular: String,
    val ProductID: Int,
    val ProductName: String,
    val ReklamAlani1: Any,
    val ReklamAlani2: Any,
    val backgroundImage: String
)
