/*
 * Describes one entry of a category listing; with no @SerializedName, Gson fills each property
 * from the JSON key spelled exactly like its name, capitals included.
 */
package com.fenrero.Pojos.news.CategoryToAnimeListPojo

data class GetCategoryToAnimeResult(
    val Aciklama: String,
    val AddToDate: String,
    val Durum: Boolean,
    val Ekleyen: String,
    val Etiket: String,
    val KapakResmi: String,
    val KategoriID: Int,
    val Link: String,
    val MetaDescription: String,
    val MetaKeywords: String,
    val MobildeOlsunmu: Boolean,
    val Oyuncular: String,
    val ProductID: Int,
    val ProductName: String,
    val ReklamAlani1: Any,
    val ReklamAlani2: Any,
    val backgroundImage: Any
)
