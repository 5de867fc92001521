/*
 * Immutable record for one chapter comment; data-class equality compares every field, so two
 * comments match only if all values agree.
 */
package com.fenrero.Pojos.news.AnimeChapterCommentListPojo

data class AnimeBolumYorumModel(
    val `Adınız`: String,
    val ChapterID: Int,
    val FilmCommentID: Int,
    val Onay: Boolean,
    val PremiumDurumu: Boolean,
    val Username: String,
    val Yorum: String,
    val YorumTarihi: String,
    val profilResmi: String
)
