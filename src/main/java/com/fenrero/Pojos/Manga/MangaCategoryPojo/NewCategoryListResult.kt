/*
 * Pairs a category list with a SeriTurModel list, both declared as non-null read-only Lists.
 */
package com.fenrero.Pojos.Manga.MangaCategoryPojo

data class NewCategoryListResult(
    val CategoryModel: List<CategoryModel>,
    val SeriTurModel: List<SeriTurModel>
)
