/*
 * Has the same shape as AnimeCommentPojo, but both keys bind by the property names Message and
 * yorumModel.
 */
package com.fenrero.Pojos.news.AnimeCommentPojo

data class GetAnimeBolumYorumYapResult(
    val Message: String?,
    val yorumModel: YorumModel
)
