/*
 * Top-level result: Gson maps the "Content" key to content, a list of Content, beside
 * girisControl.
 */
package com.fenrero.Pojos.news.HomePagePojo

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class HomePagePojo(
    @SerializedName("Content") val content: ArrayList<Content>,
    val girisControl: Boolean
)
