/*
 * Top-level holder with one field for the free manga list result.
 */
package com.fenrero.Pojos.news.FreeMangaPojo

data class FreeMangaListPojo(
    val getFreeMangaListResult: GetFreeMangaListResult
)
