/*
 * Blog post details read through Gson. Each @SerializedName maps a capitalized JSON key onto a
 * lowercase property, and unannotated properties use their own names as keys.
 */
package com.fenrero.Pojos.ForBlog.BlogDetailPojo

import com.google.gson.annotations.SerializedName

/**
 * Equality and copy cover all fourteen properties.
 */
data class BlogDetail(

    @SerializedName("Aciklama") val aciklama: String,
    val AddToDate: String,
    @SerializedName("Baslik") val baslik: String,
    val BlogID: Int,
    val Durum: Boolean,
    @SerializedName("Ekleyen") val ekleyen: String,
    @SerializedName("Konu") val konu: String,
    val Link: String,
    val MetaDescription: String,
    val MetaKeywords: String,
    @SerializedName("Resim1") val resim1: String,
    val Taglar: String,
    @SerializedName("ProfilResmi") val profilResmi: String,
    val okunma: Int
)
