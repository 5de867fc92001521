/*
 * Describes one manga entry as Gson decodes it from a JSON response.
 */
package com.fenrero.Pojos.Manga.PopularMangaProfile

import com.google.gson.annotations.SerializedName

data class GetPopulerMangaResult(
    @SerializedName("Aciklama") val aciklama: String,
    val AddToDate: String,
    val CategoryID: Int,
    val Durum: Boolean,
    val Ekleyen: String,
    val Etiket: String,
    @SerializedName("Arti18mi") val arti18mi: Boolean,
    val SeriDurum: Boolean,
    @SerializedName("TurAdi") val turAdi: String,
    @SerializedName("KapakResmi") val kapakResmi: String,
    val Link: String,
    val MetaDescription: String,
    val MetaKeywords: String,
    @SerializedName("MobildeOlsunmu") val mobildeOlsunmu: Boolean,
    @SerializedName("ProductID") val productID: Int,
    @SerializedName("ProductName") val productName: String,
    @SerializedName("TotalView") val totalView: Int,
    val Yazar: String,
    val Yil: String
)
