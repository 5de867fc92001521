package com.fenrero.Pojos.Manga.MangaCategoryPojo

/**
 * Generated equals compares both SeriTurID and TurAdi, not the ID alone.
 */
data class SeriTurModel(
    val SeriTurID: Int,
    val TurAdi: String
)
