/*
 * Outer holder whose single MangaInformationPagesResult property may be null, so callers must
 * check it before reading.
 */
package com.fenrero.Pojos.Manga.MangaPagesPojo

data class MangaPagesPojo(
    val MangaInformationPagesResult: MangaInformationPagesResult?
)
