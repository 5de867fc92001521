package com.fenrero.Pojos.Manga.MangaDownloadPojo

/**
 * Sirano is a String, so ordering by it as text puts "10" before "2".
 */
data class MangaImage(
    val Resim: String,
    val Sirano: String
) {
    // Printed under the type name "İmage"
    override fun toString(): String = "\u0130mage(Resim=$Resim, Sirano=$Sirano)"
}
