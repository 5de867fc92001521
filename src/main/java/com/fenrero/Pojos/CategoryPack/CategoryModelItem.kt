/*
 * A category entry. As a data class, its equality and hash compare all three fields.
 */
package com.fenrero.Pojos.CategoryPack

data class CategoryModelItem(
    val categoryID: Int,
    val headerName: String,
    val segmentID: Int
)
