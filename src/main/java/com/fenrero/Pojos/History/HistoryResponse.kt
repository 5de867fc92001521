/*
 * Groups anime and manga history entries into two separate lists.
 */
package com.fenrero.Pojos.History

import java.util.ArrayList

data class HistoryResponse(val gecmisAnimeModel : ArrayList<GecmisAnimeModel>, val gecmisMangaModel : ArrayList<GecmisMangaModel>)
