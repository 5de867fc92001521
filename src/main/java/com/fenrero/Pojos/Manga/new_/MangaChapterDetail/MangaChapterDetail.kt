/*
 * Immutable value holder for one chapter's detail data, compared field by field as a data class.
 */
package com.fenrero.Pojos.Manga.new_.MangaChapterDetail

/**
 * Rozet defaults to 0 when a constructor call omits it.
 */
data class MangaChapterDetail (
    val HataMesajı: String?,
    val InformationModel: ArrayList<InformationModel>?,
    val PremiumDurumu: Boolean,
    val Rozet: Int = 0,
    val RozetMessage: String?,
    val Ucretsizmi: Boolean,
    val digerBolumler: List<DigerBolumler>?,
    val girisDurumu: Boolean,
    val yorumModel: YorumModel,
    val totalComment: Int,
)
