/*
 * Bundles three lists, where both CategoryModel lists are nullable and seriTurleriModel is
 * declared non-null.
 */
package com.fenrero.Pojos.Manga.MangaCategoryPojo

data class MangaCategoryList(
    val CategoryModel: ArrayList<CategoryModel>?,
    val seriTurleriModel: ArrayList<SeriTurModel>,
    val animeCategoryModel: ArrayList<CategoryModel>?
)
