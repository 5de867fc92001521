package com.fenrero.Pojos.news.AnimeWatchingPojo

/**
 * Every property is required and non-null, so all five values must be supplied.
 */
data class VideoModel(
    val Durum: Boolean,
    val FilmChapterID: Int,
    val Kaynak_Adi: String,
    val Kaynak_URL: String,
    val VideoID: Int
)
