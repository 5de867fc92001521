package com.fenrero.Pojos.news.HomePagePojo

import java.util.ArrayList

/**
 * Content is a mutable ArrayList; changing it later changes this object's equality and hash.
 */
data class HomePagePojo(
    val Content: ArrayList<Content>,
    val girisControl: Boolean
)
