/*
 * Immutable record holding one category's values.
 */
package com.fenrero.Pojos.news.AnimeCategoryPojo

data class GetAnimeKategoriResult(
    val Aciklama: Any,
    val Arti18mi: Boolean,
    val KategoriAdi: String,
    val KategoriID: Int,
    val Link: String,
    val Resim: String
)
