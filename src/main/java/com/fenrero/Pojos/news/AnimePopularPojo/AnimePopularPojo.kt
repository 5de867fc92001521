/*
 * Wraps a response's list of popular anime entries in one top-level holder object.
 */
package com.fenrero.Pojos.news.AnimePopularPojo

data class AnimePopularPojo(
    val getPopulerAnimeListResult: List<GetPopulerAnimeResult>
)
