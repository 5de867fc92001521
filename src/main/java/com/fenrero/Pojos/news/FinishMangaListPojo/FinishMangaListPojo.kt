/*
 * Wraps one GetFinishMangaListResult, nesting the result one level down under a single property.
 */
package com.fenrero.Pojos.news.FinishMangaListPojo

data class FinishMangaListPojo(
    val getFinishMangaListResult: GetFinishMangaListResult
)
