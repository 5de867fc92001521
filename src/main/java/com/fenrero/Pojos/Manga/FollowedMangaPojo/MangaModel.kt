package com.fenrero.Pojos.Manga.FollowedMangaPojo

import com.google.gson.annotations.SerializedName

/**
 * One followed manga, the manga counterpart of FollowedAnimePojo's AnimeModel; only the fields that
 * the followed list reads.
 */
data class MangaModel(
    @SerializedName("ProductID") val productID: Int,
    @SerializedName("ProductName") val productName: String,
    @SerializedName("KapakResmi") val kapakResmi: String
)
