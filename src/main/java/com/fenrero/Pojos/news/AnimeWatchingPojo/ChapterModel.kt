/*
 * Immutable record of one chapter's fields. As a data class it gets value-based equals, hashCode,
 * copy and componentN functions, and its Any-typed fields accept any value except null.
 */
package com.fenrero.Pojos.news.AnimeWatchingPojo

data class ChapterModel(
    val Aciklama: String,
    val AddToDate: String,
    val BolumNo: Int,
    val Cevirmen: String,
    val ChapterName: String,
    val Durum: Boolean,
    val Ekleyen: String,
    val Encoder: String,
    val FilmChapterID: Int,
    val Link: String,
    val MetaDescription: String,
    val MetaKeywords: String,
    val ProductID: Int,
    val ReklamAlani1: Any,
    val ReklamAlani2: Any,
    val ReklamDurumu: Boolean,
    val hariciCeviriGrubu: Any,
    val yCeviriGrubu1: String,
    val yCeviriGrubu2: Any,
    val İzlenmeSayisi: Int
)
