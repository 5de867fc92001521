/*
 * Holds one product record of a search response, which Gson fills from JSON, and is the element
 * type of the proModel list in SearchProductPojo.
 */
package com.fenrero.Pojos.Manga.SearchPojo

import com.google.gson.annotations.SerializedName

/**
 * Annotated properties read the capitalized JSON keys, while unannotated ones, backgroundImage
 * included, are matched by their exact Kotlin names.
 */
data class ProModel(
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
    val Yil: String,
    val backgroundImage: String
)
