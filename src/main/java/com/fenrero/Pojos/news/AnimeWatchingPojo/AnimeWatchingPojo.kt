/*
 * Top-level response that Gson builds by nesting the button, chapter, product, comment and
 * video-list models; only hataMesajı is declared nullable.
 */
package com.fenrero.Pojos.news.AnimeWatchingPojo

import com.google.gson.annotations.SerializedName

data class AnimeWatchingPojo(
    @SerializedName("HataMesajı") val hataMesajı: String?,
    val butonModel: ButonModel,
    val chapterListModel: Any,
    val chapterModel: ChapterModel,
    val girisDurumu: Boolean,
    val productModel: ProductModel,
    val videoModel: ArrayList<VideoModel>,
    val yorumModel: YorumModel
)
