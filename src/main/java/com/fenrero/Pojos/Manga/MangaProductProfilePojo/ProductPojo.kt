package com.fenrero.Pojos.Manga.MangaProductProfilePojo

/**
 * Same fields as MangaDetailPageResult but a separate type, so instances of the two never compare
 * equal.
 */
data class ProductPojo (
    val ChapterModel: ArrayList<ChapterModel>,
    val HataMesajı: String,
    val PremiumDurumu: Boolean,
    val SeriTuru: String,
    val TakipDurumu: Boolean,
    val ToplamBolumSayisi: Int,
    val arti18Durumu: Boolean,
    val catModel: List<CatModel>,
    val gecmisModel: ArrayList<GecmisModel>,
    val girisDurumu: Boolean,
    val proModel: ProModel
)
