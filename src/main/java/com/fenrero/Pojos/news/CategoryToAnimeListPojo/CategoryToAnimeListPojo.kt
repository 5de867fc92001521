/*
 * Wraps a response whose single field is a list of GetCategoryToAnimeResult entries.
 */
package com.fenrero.Pojos.news.CategoryToAnimeListPojo

data class CategoryToAnimeListPojo(
    val getCategoryToAnimeListResult: List<GetCategoryToAnimeResult>
)
