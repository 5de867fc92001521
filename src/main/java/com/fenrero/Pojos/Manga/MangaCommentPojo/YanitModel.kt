/*
 * Holds one reply record; Gson reads the JSON keys named in @SerializedName and uses the property
 * name for every other field.
 */
package com.fenrero.Pojos.Manga.MangaCommentPojo

import com.google.gson.annotations.SerializedName

/**
 * isExpanded and isSelected are the only var fields, and they default to false when the
 * constructor is called from Kotlin.
 */
data class YanitModel(
    val Adınız: String,
    val ChapterCommentID: Int,
    val IpAdresi: String,
    val Onay: Boolean,
    val ReplyChapterCommentID: Int,
    @SerializedName("ReplyUsername") val replyUsername: String,
    @SerializedName("Username") val username: String,
    @SerializedName("Yetki") val yetki: String,
    @SerializedName("Yorum") val yorum: String,
    @SerializedName("YorumTarihi") val yorumTarihi: String,
    val profilResmi: String ,
    var isExpanded : Boolean = false ,
    var isSelected : Boolean = false
)
