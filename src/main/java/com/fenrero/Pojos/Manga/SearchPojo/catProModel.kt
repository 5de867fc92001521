/*
 * Holds one product record of the catProModel list in a search response, with the same fields as
 * ProModel except backgroundImage.
 */
package com.fenrero.Pojos.Manga.SearchPojo

import com.google.gson.annotations.SerializedName

/**
 * Gson reads KapakResmi, MobildeOlsunmu, ProductID and ProductName into the lowercase properties.
 */
data class catProModel(
    val Aciklama: String,
    val AddToDate: String,
    val CategoryID: Int,
    val Durum: Boolean,
    val Ekleyen: String,
    val Etiket: String,
    @SerializedName("KapakResmi") val kapakResmi: String,
    val Link: String,
    val MetaDescription: String,
    val MetaKeywords: String,
    @SerializedName("MobildeOlsunmu") val mobildeOlsunmu: Boolean,
    @SerializedName("ProductID") val productID: Int,
    @SerializedName("ProductName") val productName: String,
    val SadeceMangaShip: Boolean,
    val Yazar: String,
    val Yil: String
)
