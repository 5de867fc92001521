package com.fenrero.Pojos.news.AnimeWatchingPojo

/**
 * All properties are non-null; Geri and ileri each have matching ChapterLink and ChapterName
 * fields.
 */
data class ButonModel(
    val BolumNo: Int,
    val ChapterDurum: Boolean,
    val ChapterName: String,
    val FilmChapterID: Int,
    val FilmDurum: Boolean,
    val Geri: Int,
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
