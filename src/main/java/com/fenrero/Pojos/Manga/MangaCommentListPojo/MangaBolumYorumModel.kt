/*
 * Holds one chapter comment with its author, text and date; Onay is typed Any and Yetki is
 * nullable.
 */
package com.fenrero.Pojos.Manga.MangaCommentListPojo

data class MangaBolumYorumModel(
    val Adınız: String,
    val ChapterCommentID: Int,
    val ChapterID: Int,
    val Onay: Any,
    val PremiumDurumu: Boolean,
    val Username: String,
    val Yetki: String?,
    val Yorum: String,
    val YorumTarihi: String,
    val profilResmi: String
)
