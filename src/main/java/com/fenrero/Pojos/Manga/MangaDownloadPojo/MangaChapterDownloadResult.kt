/*
 * Holds one chapter's download details with typed fields: BolumNo is an Int and imageList is a
 * non-null list of MangaImage.
 */
package com.fenrero.Pojos.Manga.MangaDownloadPojo

data class MangaChapterDownloadResult(
    val BolumAdi: String,
    val BolumNo: Int,
    val KapakResmi: String,
    val MangaAdi: String,
    val Message: String?,
    val Rozet: Int,
    val Ucretsizmi: Boolean,
    val girisDurumu: Boolean,
    val imageList: ArrayList<MangaImage>
)
