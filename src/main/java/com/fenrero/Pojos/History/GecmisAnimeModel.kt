/*
 * Holds one anime record as Gson reads it from JSON, where each property is filled from the JSON
 * key of the same name.
 */
package com.fenrero.Pojos.History

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName annotations keep capitalized JSON keys such as AnimeID while giving those
 * Kotlin properties lowercase names.
 */
data class GecmisAnimeModel(
  val AddToDate : String,
  val AnimeBolumID : Int,
  val AnimeDurum : Boolean,
  @SerializedName("AnimeID") val animeID : Int,
  val AnimeLink : String,
  val Arti18mi : Boolean,
  val BolumNo : Int,
  @SerializedName("ChapterName") val chapterName : String,
  val Durum : Boolean,
  val Etiket : String,
  @SerializedName("GecmisID") val gecmisID : String,
  val IPAdres : String,
  @SerializedName("KapakResmi") val kapakResmi : String,
  val Link : String,
  @SerializedName("ProductName") val productName : String,
  val Tarih : String,
  val tur : String,
  val username : String,
  val İzlenmeSayisi : Int)
