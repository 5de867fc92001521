/*
 * Holds one chapter record deserialized by Gson, where each property binds to the JSON key of the
 * same name unless a SerializedName annotation names the key.
 */
package com.fenrero.Pojos.news.AnimeProductProfilePojo

import com.google.gson.annotations.SerializedName

/**
 * Properties typed Any accept whatever JSON value Gson produces for that key, so callers must
 * check the runtime type before using one.
 */
data class BolumModel(
    val Aciklama: String,
    val AddToDate: String,
    val BolumNo: Int,
    val Cevirmen: Any,
    @SerializedName("ChapterName") val chapterName: String,
    val Durum: Boolean,
    val Ekleyen: String,
    val Encoder: Any,
    @SerializedName("FilmChapterID") val filmChapterID: Int,
    val Link: String,
    val MetaDescription: String,
    val MetaKeywords: String,
    val ProductID: Int,
    val ReklamAlani1: Any,
    val ReklamAlani2: Any,
    val ReklamDurumu: Boolean,
    val hariciCeviriGrubu: Any,
    val yCeviriGrubu1: Any,
    val yCeviriGrubu2: Any,
    val İzlenmeSayisi: Int
)
