/*
 * Holds one manga detail page response: chapter, history and category lists, status flags, total
 * chapter count, an error message and a ProModel.
 */
package com.fenrero.Pojos.Manga.MangaProductProfilePojo

data class MangaDetailPageResult(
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
