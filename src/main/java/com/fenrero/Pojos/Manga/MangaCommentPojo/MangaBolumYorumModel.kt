/*
 * Describes one chapter comment with its author, text, date, approval value, premium flag, profile
 * image and nested replies.
 */
package com.fenrero.Pojos.Manga.MangaCommentPojo

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps the JSON keys Username, Yetki, Yorum and YorumTarihi onto lowercase
 * properties, while isExpanded and isSelected are mutable display flags that default to false.
 */
data class MangaBolumYorumModel(
    val Adınız: String,
    val ChapterCommentID: Int,
    val ChapterID: Int,
    val Onay: Any,
    val PremiumDurumu: Boolean,
    @SerializedName("Username") val username: String,
    @SerializedName("Yetki") val yetki: String?,
    @SerializedName("Yorum") val yorum: String,
    @SerializedName("YorumTarihi") val yorumTarihi: String,
    val profilResmi: String,
    val yanitModel: ArrayList<YanitModel>,
    var isExpanded: Boolean = false,
    var isSelected: Boolean = false
)
