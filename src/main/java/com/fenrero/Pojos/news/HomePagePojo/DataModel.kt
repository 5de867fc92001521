/*
 * Describes one listed item; only ViewCount, description, name, picture and type may be null.
 */
package com.fenrero.Pojos.news.HomePagePojo

data class DataModel(
    val ViewCount: Int?,
    val adultType: Boolean,
    val description: String?,
    val id: Int,
    val name: String?,
    val picture: String?,
    val type: String?
)
