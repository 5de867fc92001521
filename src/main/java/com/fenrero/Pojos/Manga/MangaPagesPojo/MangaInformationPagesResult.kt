/*
 * Immutable result that bundles InformationModel entries and DigerBolumler entries with Boolean
 * flags, a numeric Rozet and message strings.
 */
package com.fenrero.Pojos.Manga.MangaPagesPojo

data class MangaInformationPagesResult(
    val HataMesajı: String,
    val InformationModel: List<InformationModel>,
    val PremiumDurumu: Boolean,
    val Rozet: Int,
    val RozetMessage: String,
    val Ucretsizmi: Boolean,
    val digerBolumler: List<DigerBolumler>,
    val girisDurumu: Boolean
)
