/*
 * Mirrors HomePagePojo without SerializedName, so each key must match its property name exactly.
 */
package com.fenrero.Pojos.news.HomePagePojo

import java.util.ArrayList

data class GetHomePageResult(
    val Content: ArrayList<Content>,
    val girisControl: Boolean
)
