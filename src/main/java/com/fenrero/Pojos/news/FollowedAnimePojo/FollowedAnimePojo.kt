/*
 * Wraps a response: a list of AnimeModel entries plus untyped ErrorMessage and MangaModel fields.
 */
package com.fenrero.Pojos.news.FollowedAnimePojo

data class FollowedAnimePojo(
    val AnimeModel:  ArrayList<AnimeModel>,
    val ErrorMessage: Any,
    val MangaModel: Any
)
