package com.fenrero.Pojos.news.AnimeWatchingPojo

/**
 * HataMesajı is the only nullable property; chapterListModel is untyped Any.
 */
data class AnimeWatchingPojo(
    val HataMesajı: String?,
    val butonModel: ButonModel,
    val chapterListModel: Any,
    val chapterModel: ChapterModel,
    val girisDurumu: Boolean,
    val productModel: ProductModel,
    val videoModel: ArrayList<VideoModel>,
    val yorumModel: YorumModel
)
