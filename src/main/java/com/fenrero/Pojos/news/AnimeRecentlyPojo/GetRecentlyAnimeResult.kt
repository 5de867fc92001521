package com.fenrero.Pojos.news.AnimeRecentlyPojo

/**
 * The ReklamAlani and yCeviriGrubu fields are typed Any, so callers must check and cast them;
 * equality covers every field.
 */
data class GetRecentlyAnimeResult(
    val Aciklama: String,
    val AddToDate: String,
    val BolumNo: Int,
    val ChapterDurum: Boolean,
    val ChapterEkleyen: String,
    val ChapterName: String,
    val Etiket: String,
    val FilmChapterID: Int,
    val KapakResmi: String,
    val MetaDescription: String,
    val MetaKeywords: String,
    val MobildeOlsunmu: Boolean,
    val ProductID: Int,
    val ProductName: String,
    val ReklamAlani1: Any,
    val ReklamAlani2: Any,
    val chapterLink: String,
    val filmLink: String,
    val hariciCeviriGrubu: String,
    val yCeviriGrubu1: Any,
    val yCeviriGrubu2: Any,
    val İzlenmeSayisi: Int
)
