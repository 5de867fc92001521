package com.fenrero.Pojos.news.AnimeCommentPojo

/**
 * Onay is typed Any, so callers must check its runtime type before use.
 */
data class AnimeBolumYorumModel(
    val Adınız: String,
    val ChapterID: Int,
    val FilmCommentID: Int,
    val Onay: Any,
    val PremiumDurumu: Boolean,
    val Username: String,
    val Yorum: String,
    val YorumTarihi: String,
    val profilResmi: String
)
