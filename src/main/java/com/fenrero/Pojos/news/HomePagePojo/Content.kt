package com.fenrero.Pojos.news.HomePagePojo

import java.util.ArrayList

/**
 * dataListModel is a mutable ArrayList, so equals and hashCode follow whatever it currently holds.
 */
data class Content(
    val DesignType: Int,
    val Title: String,
    val dataListModel: ArrayList<DataModel>,
    val segmentID: Int
)
