/*
 * Holds one SeriTurModel entry, and Gson fills turAdi from the JSON key TurAdi.
 */
package com.fenrero.Pojos.Manga.MangaCategoryPojo

import com.google.gson.annotations.SerializedName

data class SeriTurModel(
    val SeriTurID: Int,
    @SerializedName("TurAdi") val turAdi: String
)
