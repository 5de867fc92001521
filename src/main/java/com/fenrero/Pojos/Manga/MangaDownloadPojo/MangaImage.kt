package com.fenrero.Pojos.Manga.MangaDownloadPojo

import com.google.gson.annotations.SerializedName

/**
 * Sirano is a String, so ordering by it as text puts "10" before "2".
 */
data class MangaImage(
    @SerializedName("Resim") val resim: String,
    val Sirano: String
) {
    // Printed under the type name "İmage"
    override fun toString(): String = "\u0130mage(Resim=$resim, Sirano=$Sirano)"
}
