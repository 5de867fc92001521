/*
 * Flat record that Gson fills from one JSON object, holding chapter and product identifiers,
 * status flags, and link and name pairs under the Geri and ileri prefixes.
 */
package com.fenrero.Pojos.news.AnimeWatchingPojo

import com.google.gson.annotations.SerializedName

/**
 * Only bolumNo, chapterName, filmChapterID and geri map to differently cased JSON keys; every
 * other key must match its property name exactly, case included.
 */
data class ButonModel(
    @SerializedName("BolumNo") val bolumNo: Int,
    val ChapterDurum: Boolean,
    @SerializedName("ChapterName") val chapterName: String,
    @SerializedName("FilmChapterID") val filmChapterID: Int,
    val FilmDurum: Boolean,
    @SerializedName("Geri") val geri: Int,
    val GeriChapterLink: String,
    val GeriChapterName: String,
    val MobildeOlsunmu: Boolean,
    val ProductID: Int,
    val ProductName: String,
    val chapterLink: String,
    val filmLink: String,
    val ileri: Int,
    val ileriChapterLink: String,
    val ileriChapterName: String
)
