/*
 * Holds one comment record that Gson fills from a JSON object; fields annotated with
 * SerializedName read capitalized keys, and the rest use their own property names as keys.
 */
package com.fenrero.Pojos.news.AnimeWatchingPojo

import com.google.gson.annotations.SerializedName

data class AnimeBolumYorumModel(
    val Adınız: String,
    val ChapterID: Int,
    @SerializedName("FilmCommentID") val filmCommentID: Int,
    val Onay: Any,
    val PremiumDurumu: Boolean,
    @SerializedName("Username") val username: String,
    @SerializedName("Yorum") val yorum: String,
    @SerializedName("YorumTarihi") val yorumTarihi: String,
    val profilResmi: String
)
