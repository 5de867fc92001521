/*
 * Pairs a nullable response message with a YorumModel read from the JSON key yorumModel.
 */
package com.fenrero.Pojos.news.AnimeCommentPojo

import com.google.gson.annotations.SerializedName

data class AnimeCommentPojo(
    @SerializedName("Message") val message: String?,
    val yorumModel: YorumModel
)
