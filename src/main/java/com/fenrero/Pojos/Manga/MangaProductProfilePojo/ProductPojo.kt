/*
 * Same fields and order as MangaDetailPageResult, but three lower-camel properties read the JSON
 * keys ChapterModel, HataMesajı and TakipDurumu.
 */
package com.fenrero.Pojos.Manga.MangaProductProfilePojo

import com.google.gson.annotations.SerializedName

/**
 * Unannotated properties map by their own names under Gson's default naming, so renaming one
 * changes its key.
 */
data class ProductPojo (
    @SerializedName("ChapterModel") val chapterModel: ArrayList<ChapterModel>,
    @SerializedName("HataMesajı") val hataMesajı: String,
    val PremiumDurumu: Boolean,
    val SeriTuru: String,
    @SerializedName("TakipDurumu") val takipDurumu: Boolean,
    val ToplamBolumSayisi: Int,
    val arti18Durumu: Boolean,
    val catModel: List<CatModel>,
    val gecmisModel: ArrayList<GecmisModel>,
    val girisDurumu: Boolean,
    val proModel: ProModel
)
