/*
 * Search response holding an error field and two lists of identically shaped records.
 */
package com.fenrero.Pojos.news.SearchAnimePojo

public data class GetAnimeSearchResult(
    val HataMesajı: Any,
    val catProModel: List<CatProModel>,
    val proModel: List<ProModel>
)
