/*
 * Immutable value holder that groups an Int, two Boolean flags, an AnimeDetayModel, three
 * ArrayLists and a String; only hataMesaji is declared nullable.
 */
package com.fenrero.Pojos.news.AnimeProductProfilePojo

import java.util.ArrayList

data class GetAnimeDetailResult(
    val BolumSayisi: Int,
    val TakipDurumu: Boolean,
    val animeDetayModel: AnimeDetayModel,
    val animeKategoriList: ArrayList<AnimeKategori>,
    val arti18Durumu: Boolean,
    val bolumModel: ArrayList<BolumModel>,
    val gecmisModel: ArrayList<GecmisModel>,
    val hataMesaji: String?
)
