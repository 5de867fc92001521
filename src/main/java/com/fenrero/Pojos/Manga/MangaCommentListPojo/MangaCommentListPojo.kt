/*
 * Wraps a single non-null NewMangaBolumYorumListesiResult as its only field.
 */
package com.fenrero.Pojos.Manga.MangaCommentListPojo

data class MangaCommentListPojo(
    val newMangaBolumYorumListesiResult: NewMangaBolumYorumListesiResult
)
