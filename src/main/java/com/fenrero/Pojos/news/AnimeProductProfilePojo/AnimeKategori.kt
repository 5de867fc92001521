/*
 * Immutable record of one category entry, carrying its own ID, a binding ID and a ProductID.
 */
package com.fenrero.Pojos.news.AnimeProductProfilePojo

data class AnimeKategori(
    val Arti18mi: Boolean,
    val KategoriAdi: String,
    val KategoriBaglamaID: Int,
    val KategoriID: Int,
    val Link: String,
    val ProductID: Int
)
