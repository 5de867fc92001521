/*
 * Holds the same comment-post shape, but SerializedName maps the JSON key Message onto the
 * lowercase message property.
 */
package com.fenrero.Pojos.Manga.MangaCommentPojo

import com.google.gson.annotations.SerializedName

data class MangaCommentPojo(
    @SerializedName("Message") val message: String?,
    val yorumModel: YorumModel,
    var yorumSayisi: Int = 0,
)
