/*
 * Holds one anime product's detail record as immutable, non-null properties with generated
 * equality and copy.
 */
package com.fenrero.Pojos.news.AnimeProductProfilePojo

/**
 * The three Any-typed fields accept values of any type, so readers must check or cast them before
 * use.
 */
data class AnimeDetayModel(
    val Aciklama: String,
    val AddToDate: String,
    val Arti18mi: Boolean,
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
    val SeriDurum: Any,
    val TelifDurumu: Boolean,
    val backgroundImage: String
)
