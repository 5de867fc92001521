/*
 * Gson model for one entry of a search result's catProModel list.
 */
package com.fenrero.Pojos.news.SearchAnimePojo

import com.google.gson.annotations.SerializedName

/**
 * Unannotated names double as JSON keys, so renaming one stops Gson from filling it; the annotated
 * ones may be renamed freely.
 */
public data class CatProModel(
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
