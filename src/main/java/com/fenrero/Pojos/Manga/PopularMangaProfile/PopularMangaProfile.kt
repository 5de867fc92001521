/*
 * Wraps the list of decoded popular manga entries from one response.
 */
package com.fenrero.Pojos.Manga.PopularMangaProfile

data class PopularMangaProfile(
    val getPopulerMangaListResult: List<GetPopulerMangaResult>
)
