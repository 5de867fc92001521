package com.fenrero.Pojos.Manga.MangaCommentPojo

/**
 * Same fields as GetMangaBolumYorumYapResult; yorumSayisi starts at 0 unless set.
 */
data class MangaCommentPojo(
    val Message: String?,
    val yorumModel: YorumModel,
    var yorumSayisi: Int = 0,
)
