/*
 * Immutable result that pairs the catProModel and proModel lists with HataMesajı.
 */
package com.fenrero.Pojos.Actions

import com.fenrero.Pojos.Manga.SearchPojo.ProModel
import com.fenrero.Pojos.Manga.SearchPojo.catProModel

data class GetMangaSearchResult(
    val HataMesajı: Any,
    val catProModel: List<catProModel>,
    val proModel: List<ProModel>
)
