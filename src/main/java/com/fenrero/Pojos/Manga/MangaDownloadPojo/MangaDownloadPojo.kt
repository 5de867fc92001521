package com.fenrero.Pojos.Manga.MangaDownloadPojo

/**
 * BolumNo is a String here; Message, imageList and tarih may be null.
 */
data class MangaDownloadPojo(
    val BolumAdi: String,
    val BolumNo: String,
    val KapakResmi: String,
    val MangaAdi: String,
    val Message: String?,
    val Rozet: Int,
    val Ucretsizmi: Boolean,
    val girisDurumu: Boolean,
    val imageList: ArrayList<MangaImage>?,
    val tarih: String?
)
