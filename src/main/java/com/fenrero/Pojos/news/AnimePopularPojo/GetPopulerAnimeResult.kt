package com.fenrero.Pojos.news.AnimePopularPojo

/**
 * Equality uses all seventeen properties, including the three typed Any, so matching ProductID
 * values alone do not make two results equal.
 */
data class GetPopulerAnimeResult(
    val Aciklama: String,
    val AddToDate: String,
    val Durum: Boolean,
    val Ekleyen: String,
    val Etiket: String,
    val KapakResmi: String,
    val Link: String,
    val MetaDescription: String,
    val MetaKeywords: String,
    val MobildeOlsunmu: Boolean,
    val Oyuncular: String,
    val ProductID: Int,
    val ProductName: String,
    val ReklamAlani1: Any,
    val ReklamAlani2: Any,
    val TotalView: Int,
    val backgroundImage: Any
)
