package com.fenrero.Pojos.Manga.new_.MangaChapterDetail

import java.util.ArrayList

/**
 * isExpanded and isSelected are constructor properties, so toggling them changes equals and
 * hashCode results.
 */
data class MangaBolumYorumModel(
    val Adınız: String,
    val ChapterCommentID: Int,
    val ChapterID: Int,
    val Onay: Any,
    val PremiumDurumu: Boolean,
    val Username: String,
    val Yetki: String,
    val Yorum: String,
    val YorumTarihi: String,
    val profilResmi: String,
    val yanitModel: ArrayList<YanitModel>,
    var isExpanded:Boolean=false,
    var isSelected:Boolean=false
)
