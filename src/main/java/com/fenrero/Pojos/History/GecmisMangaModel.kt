package com.fenrero.Pojos.History

/**
 * Every property is read-only and non-null. The generated equals and hashCode compare all fields,
 * so two entries that differ only in Tarih are unequal.
 */
data class GecmisMangaModel(
        val AddToDate: String,
        val Arti18mi: Boolean,
        val BolumYalnizcaMobildeOlsun: Boolean,
        val ChapterName: String,
        val Durum: Boolean,
        val Etiket: String,
        val GecmisID: String,
        val IPAdres: String,
        val KapakResmi: String,
        val Link: String,
        val MangaBolumID: Int,
        val MangaDurum: Boolean,
        val MangaID: Int,
        val MangaLink: String,
        val Number: String,
        val ProductName: String,
        val Tarih: String,
        val Ucretsizmi: Boolean,
        val WebdeEngelle: Boolean,
        val Yazar: String,
        val Yil: String,
        val izlenmeSayisi: Int,
        val tur: String,
        val username: String
)
