/*
 * Gson model for one proModel entry, shaped exactly like CatProModel.
 */
package com.fenrero.Pojos.news.SearchAnimePojo

import com.google.gson.annotations.SerializedName

/**
 * ReklamAlani1 and ReklamAlani2 are typed Any, so Gson builds whatever JSON value arrives there,
 * such as a map, list, number or string.
 */
public data class ProModel(
    val Aciklama: String,
    val AddToDate: String,
    val Durum: Boolean,
    val Ekleyen: String,
    val Etiket: String,
    @SerializedName("KapakResmi") val kapakResmi: String,
    val KategoriID: Int,
    val Link: String,
    val MetaDescription: String,
    val MetaKeywords: String,
    @SerializedName("MobildeOlsunmu") val mobildeOlsunmu: Boolean,
    val Oyuncular: String,
    val ProductID: Int,
    @SerializedName("ProductName") val productName: String,
    val ReklamAlani1: Any,
    val ReklamAlani2: Any,
    val backgroundImage: String
)
