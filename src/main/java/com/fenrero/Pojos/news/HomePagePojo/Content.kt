/*
 * Groups a list of DataModel items under a design type, title and segment id; Gson reads keys
 * "DesignType" and "Title".
 */
package com.fenrero.Pojos.news.HomePagePojo

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class Content(
    @SerializedName("DesignType") val designType: Int,
    @SerializedName("Title") val title: String,
    val dataListModel: ArrayList<DataModel>,
    val segmentID: Int
)
