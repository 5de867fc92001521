/*
 * Holds one product record as Gson reads it from JSON, with each property filled from the key of
 * the same name.
 */
package com.fenrero.Pojos.news.AnimeWatchingPojo

import com.google.gson.annotations.SerializedName

/**
 * Only kapakResmi and productName are renamed through SerializedName; the Any-typed fields take
 * whatever JSON value type arrives, such as a string, number or object.
 */
data class ProductModel(
    val Aciklama: String,
    val AddToDate: String,
    val Arti18mi: Any,
    val Durum: Boolean,
    val Ekleyen: String,
    val Etiket: Any,
    @SerializedName("KapakResmi") val kapakResmi: String,
    val Link: String,
    val MetaDescription: String,
    val MetaKeywords: String,
    val MobildeOlsunmu: Boolean,
    val Oyuncular: String,
    val ProductID: Int,
    @SerializedName("ProductName") val productName: String,
    val ReklamAlani1: Any,
    val ReklamAlani2: Any,
    val SeriDurum: Any,
    val TelifDurumu: Boolean,
    val backgroundImage: Any
)
