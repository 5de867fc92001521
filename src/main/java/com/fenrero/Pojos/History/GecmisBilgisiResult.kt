/*
 * Pairs the anime and manga record lists read together from one JSON object.
 */
package com.fenrero.Pojos.History

data class GecmisBilgisiResult(
  val gecmisAnimeModel : ArrayList<GecmisAnimeModel>,
  val gecmisMangaModel : ArrayList<GecmisMangaModel>
)
