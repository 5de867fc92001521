package com.fenrero.Pojos.Manga.new_.MangaChapterDetail

/**
 * isSelected is the only mutable field and is part of equals and hashCode.
 */
data class YanitModel  (
    val Adınız:Any,
    val ChapterCommentID: Int,
    val IpAdresi: String,
    val Onay: Boolean,
    val ReplyChapterCommentID: Int,
    val ReplyUsername: String,
    val Username: String,
    val Yetki: String,
    val Yorum: String,
    val YorumTarihi: String,
    val profilResmi: String,
    var isSelected: Boolean = false
)
