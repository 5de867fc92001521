package com.fenrero.Pojos.Manga.MangaCommentPojo

/**
 * Toggling isExpanded or isSelected changes equals and hashCode, because data classes compare
 * every constructor property.
 */
data class YanitModel(
    val Adınız: String,
    val ChapterCommentID: Int,
    val IpAdresi: String,
    val Onay: Boolean,
    val ReplyChapterCommentID: Int,
    val ReplyUsername: String,
    val Username: String,
    val Yetki: String,
    val Yorum: String,
    val YorumTarihi: String,
    val profilResmi: String ,
    var isExpanded : Boolean = false ,
    var isSelected : Boolean = false
)
