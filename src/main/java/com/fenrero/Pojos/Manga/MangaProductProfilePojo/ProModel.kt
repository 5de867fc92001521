/*
 * Holds one product profile as Gson parses it from JSON. Four properties use @SerializedName so a
 * capitalized JSON key fills a lowercase Kotlin name. Every other property is matched by its exact
 * spelling, so renaming one silently leaves it unfilled.
 */
package com.fenrero.Pojos.Manga.MangaProductProfilePojo

import com.google.gson.annotations.SerializedName

/**
 * Gson builds this without running the constructor, so a missing key leaves even a non-null String
 * null and an Int zero. Each Any field takes the JSON value's own shape: a number arrives as
 * Double and an object as a map.
 */
data class ProModel(
    @SerializedName("Aciklama") val aciklama: String,
    val AddToDate: String,
    val Arti18mi: Boolean,
    val CategoryID: Int,
    val CevirmenBonusUcreti: Any,
    val CevirmenPuan: Double,
    val CevirmenUcret: Double,
    val DizgiciBonusUcreti: Any,
    val DizgiciPuan: Double,
    val DizgiciUcret: Double,
    val Durum: Boolean,
    val EditorBonusUcreti: Any,
    val EditorUcret: Double,
    val Ekleyen: String,
    val Etiket: String,
    @SerializedName("KapakResmi") val kapakResmi: String,
    @SerializedName("Link") val link: String,
    val MetaDescription: String,
    val MetaKeywords: String,
    val MobildeOlsunmu: Boolean,
    val Onerilenmi: Boolean,
    val ProductID: Int,
    @SerializedName("ProductName") val productName: String,
    val RedaktorPuan: Double,
    val SadeceMangaShip: Boolean,
    val SeriCevirmeni: String,
    val SeriDizgici: String,
    val SeriDurum: Boolean,
    val SeriEditoru: String,
    val SeriRedaktoru: String,
    val SeriTemizleyici: String,
    val SeriTurID: Int,
    val TelifDurumu: Boolean,
    val TemizleyiciBonusUcreti: Any,
    val TemizleyiciPuan: Double,
    val TemizleyiciUcret: Double,
    val Tur: Any,
    val Ucretsizmi: Boolean,
    val WebdeEngelle: Boolean,
    val YalnizcaMobildeOlsun: Boolean,
    val Yazar: String,
    val Yil: String,
    val backgroundImage: String
)
