/*
 * Holds the same ten fields as MangaChapterDetail, but Rozet has no default, digerBolumler is
 * non-null and InformationModel is a read-only List.
 */
package com.fenrero.Pojos.Manga.new_.MangaChapterDetail

data class MangaInformationPagesResult(
    val HataMesajı: String?,
    val InformationModel: List<InformationModel>?,
    val PremiumDurumu: Boolean,
    val Rozet: Int,
    val RozetMessage: String?,
    val Ucretsizmi: Boolean,
    val digerBolumler: List<DigerBolumler>,
    val girisDurumu: Boolean,
    val yorumModel: YorumModel,
    val totalComment: Int
)
