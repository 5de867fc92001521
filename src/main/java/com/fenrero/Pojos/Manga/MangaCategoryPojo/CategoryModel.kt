/*
 * Holds one category record: two ID and name pairs, a date string, a link, a picture and the
 * Boolean Artı18mi.
 */
package com.fenrero.Pojos.Manga.MangaCategoryPojo

data class CategoryModel(
    val AddToDate: String,
    val Artı18mi: Boolean,
    val CategoryID: Int,
    val CategoryName: String,
    val Link: String,
    val Pictures: String,
    val KategoriID: Int,
    val KategoriAdi: String
)
