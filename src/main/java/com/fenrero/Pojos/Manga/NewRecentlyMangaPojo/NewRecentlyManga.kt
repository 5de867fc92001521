/*
 * Groups a list of NewRecentlyMangaResult records into one container object.
 */
package com.fenrero.Pojos.Manga.NewRecentlyMangaPojo

data class NewRecentlyManga(
    val newRecentlyMangaResult: List<NewRecentlyMangaResult>
)
