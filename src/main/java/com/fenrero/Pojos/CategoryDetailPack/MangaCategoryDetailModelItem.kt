/*
 * Describes one category entry; data class equality and hashing compare all seven fields.
 */
package com.fenrero.Pojos.CategoryDetailPack

data class MangaCategoryDetailModelItem(
    val ViewCount: Int,
    val adultType: Boolean,
    val description: String,
    val id: Int,
    val name: String,
    val picture: String,
    val type: String
)
