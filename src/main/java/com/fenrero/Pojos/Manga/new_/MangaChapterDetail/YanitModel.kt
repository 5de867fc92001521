/*
 * Gson's @SerializedName maps capitalized JSON keys onto lowercase properties here; unannotated
 * properties use their own names as keys.
 */
package com.fenrero.Pojos.Manga.new_.MangaChapterDetail

import com.google.gson.annotations.SerializedName

/**
 * isSelected is the only var and starts false, so it alone can change after construction.
 */
data class YanitModel  (
    val Adınız:Any,
    val ChapterCommentID: Int,
    val IpAdresi: String,
    val Onay: Boolean,
    val ReplyChapterCommentID: Int,
    @SerializedName("ReplyUsername") val replyUsername: String,
    @SerializedName("Username") val username: String,
    @SerializedName("Yetki") val yetki: String,
    @SerializedName("Yorum") val yorum: String,
    @SerializedName("YorumTarihi") val yorumTarihi: String,
    val profilResmi: String,
    var isSelected: Boolean = false
)
