/*
 * Holds one chapter comment as Gson reads it, with its replies nested in yanitModel.
 */
package com.fenrero.Pojos.Manga.new_.MangaChapterDetail

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * isExpanded and isSelected are mutable view state; as constructor properties they count in equals
 * and hashCode.
 */
data class MangaBolumYorumModel(
    val Adınız: String,
    val ChapterCommentID: Int,
    val ChapterID: Int,
    val Onay: Any,
    val PremiumDurumu: Boolean,
    @SerializedName("Username") val username: String,
    @SerializedName("Yetki") val yetki: String,
    @SerializedName("Yorum") val yorum: String,
    @SerializedName("YorumTarihi") val yorumTarihi: String,
    val profilResmi: String,
    val yanitModel: ArrayList<YanitModel>,
    var isExpanded:Boolean=false,
    var isSelected:Boolean=false
)
