/*
 * Holds one record deserialized by Gson, where animeBolumID binds to the AnimeBolumID key and
 * every other property binds to its same-named key.
 */
package com.fenrero.Pojos.news.AnimeProductProfilePojo

import com.google.gson.annotations.SerializedName

data class GecmisModel(
    @SerializedName("AnimeBolumID") val animeBolumID: Int,
    val AnimeID: Int,
    val BlogID: Any,
    val GecmisID: String,
    val IPAdres: String,
    val MangaBolumID: Any,
    val MangaID: Any,
    val Tarih: String,
    val tur: String,
    val username: String
)
