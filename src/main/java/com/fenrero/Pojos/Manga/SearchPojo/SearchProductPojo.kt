/*
 * Search response made of a nullable message and two product-record lists.
 */
package com.fenrero.Pojos.Manga.SearchPojo

data class SearchProductPojo(
    val HataMesajı: String?,
    val catProModel: List<catProModel>,
    val proModel: List<ProModel>
)
