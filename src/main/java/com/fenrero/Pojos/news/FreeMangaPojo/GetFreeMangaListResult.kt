/*
 * Pairs hataMesajı, typed Any so any non-null value fits, with the UrunModel list.
 */
package com.fenrero.Pojos.news.FreeMangaPojo

data class GetFreeMangaListResult(
    val hataMesajı: Any,
    val urunModel: List<UrunModel>
)
