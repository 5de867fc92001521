/*
 * Describes one anime entry as Gson reads it from JSON, with one property per key; lists of these
 * entries fill the AnimeModel field of FollowedAnimePojo and TakipEdilenAnimelerResult.
 */
package com.fenrero.Pojos.news.FollowedAnimePojo

import com.google.gson.annotations.SerializedName

data class AnimeModel(
    val Aciklama: String,
    val AddToDate: String,
    val AnimeTakipID: Int,
    val Durum: Boolean,
    val Ekleyen: String,
    val Etiket: String,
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
    val backgroundImage: Any,
    val username: String
)
