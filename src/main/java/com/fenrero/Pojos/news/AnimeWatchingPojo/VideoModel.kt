/*
 * Holds one video source entry, read by Gson from JSON.
 */
package com.fenrero.Pojos.news.AnimeWatchingPojo

import com.google.gson.annotations.SerializedName

/**
 * The Kaynak_Adi and Kaynak_URL keys map to lowercase-led properties; other keys must match
 * property names exactly.
 */
data class VideoModel(
    val Durum: Boolean,
    val FilmChapterID: Int,
    @SerializedName("Kaynak_Adi") val kaynak_Adi: String,
    @SerializedName("Kaynak_URL") val kaynak_URL: String,
    val VideoID: Int
)
