/*
 * Holds one popular-anime entry as Gson reads it: properties marked with @SerializedName take the
 * JSON key named there, while unmarked ones such as Link or Durum must match their JSON keys
 * exactly as spelled.
 */
package com.fenrero.Pojos.news.AnimePopularPojo

import com.google.gson.annotations.SerializedName

/**
 * The three Any-typed properties accept whatever JSON value arrives, so Gson chooses their runtime
 * type.
 */
data class GetPopulerAnimeResult(
    @SerializedName("Aciklama") val aciklama: String,
    val AddToDate: String,
    val Durum: Boolean,
    val Ekleyen: String,
    val Etiket: String,
    @SerializedName("KapakResmi") val kapakResmi: String,
    val Link: String,
    val MetaDescription: String,
    val MetaKeywords: String,
    @SerializedName("MobildeOlsunmu") val mobildeOlsunmu: Boolean,
    val Oyuncular: String,
    @SerializedName("ProductID") val productID: Int,
    @SerializedName("ProductName") val productName: String,
    val ReklamAlani1: Any,
    val ReklamAlani2: Any,
    @SerializedName("TotalView") val totalView: Int,
    val backgroundImage: Any
)
