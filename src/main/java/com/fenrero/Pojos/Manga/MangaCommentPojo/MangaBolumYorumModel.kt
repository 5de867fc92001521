package com.fenrero.Pojos.Manga.MangaCommentPojo

/**
 * isExpanded and isSelected default to false, are mutable, and still count in equals and hashCode.
 */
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
    val profilResmi: String,
    val yanitModel: ArrayList<YanitModel>,
    var isExpanded: Boolean = false,
    var isSelected: Boolean = false
)
