/*
 * Immutable wrapper that holds a single list of GetRecentlyAnimeResult entries.
 */
package com.fenrero.Pojos.news.AnimeRecentlyPojo

data class AnimeRecentlyPojo(
    val getRecentlyAnimeResult: List<GetRecentlyAnimeResult>
)
