/*
 * Wraps the category list, where each element is one GetAnimeKategoriResult record.
 */
package com.fenrero.Pojos.news.AnimeCategoryPojo

data class AnimeCategoryPojo(
    val getAnimeKategoriListResult: List<GetAnimeKategoriResult>
)
