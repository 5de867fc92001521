/*
 * Pairs hataMesajı with a list of UrunModel entries; hataMesajı is declared Any, a non-null type,
 * so Kotlin callers must supply some value.
 */
package com.fenrero.Pojos.news.FinishMangaListPojo

data class GetFinishMangaListResult(
    val hataMesajı: Any,
    val urunModel: List<UrunModel>
)
