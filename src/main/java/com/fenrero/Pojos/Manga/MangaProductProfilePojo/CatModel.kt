/*
 * Holds one category and product record parsed by Gson, which fills each property from the JSON
 * key of the same name, except categoryName, which is read from "CategoryName".
 */
package com.fenrero.Pojos.Manga.MangaProductProfilePojo

import com.google.gson.annotations.SerializedName

/**
 * Arti18mi and Artı18mi differ only in a dotted versus dotless i, so Gson fills them from two
 * separate JSON keys.
 */
data class CatModel(
    val Aciklama: String,
    val AddToDate: String,
    val Arti18mi: Boolean,
    val Artı18mi: Boolean,
    val CategoryID: Int,
    val CategoryLink: String,
    @SerializedName("CategoryName") val categoryName: String,
    val Durum: Boolean,
    val Ekleyen: String,
    val Etiket: String,
    val KapakResmi: String,
    val Link: String,
    val MetaDescription: String,
    val MetaKeywords: String,
    val MobildeOlsunmu: Boolean,
    val ProductID: Int,
    val ProductName: String,
    val SeriDurum: Boolean,
    val SeriTurID: Int,
    val TelifDurumu: Boolean,
    val TurAdi: String,
    val Ucretsizmi: Boolean,
    val WebdeEngelle: Boolean,
    val Yazar: String,
    val Yil: String
)
