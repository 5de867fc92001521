/*
 * Groups a chapter with its product, button, video list and other models into one result, where
 * only HataMesajı may be null.
 */
package com.fenrero.Pojos.news.AnimeWatchingPojo

data class GetAnimeChapterDetailResult(
    val HataMesajı: String?,
    val butonModel: ButonModel,
    val chapterListModel: Any,
    val chapterModel: ChapterModel,
    val girisDurumu: Boolean,
    val productModel: ProductModel,
    val videoModel: ArrayList<VideoModel>,
    val yorumModel: YorumModel
)
