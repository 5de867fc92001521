/*
 * Has the same three fields as FollowedAnimePojo, so either class maps the same JSON shape.
 */
package com.fenrero.Pojos.news.FollowedAnimePojo

data class TakipEdilenAnimelerResult(
    val AnimeModel: ArrayList<AnimeModel>,
    val ErrorMessage: Any,
    val MangaModel: Any
)
