/*
 * Holds one Gson-parsed record: AnimeBolumID, AnimeID and BlogID may be null, while mangaBolumID
 * comes from the "MangaBolumID" key.
 */
package com.fenrero.Pojos.Manga.MangaProductProfilePojo

import com.google.gson.annotations.SerializedName

data class GecmisModel(
    val AnimeBolumID: Int?,
    val AnimeID: Int?,
    val BlogID: Int?,
    val GecmisID: String,
    val IPAdres: String,
    @SerializedName("MangaBolumID") val mangaBolumID: Int,
    val MangaID: Int,
    val Tarih: String,
    val tur: String,
    val username: String
)
