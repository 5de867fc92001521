/*
 * Same six nullable fields as VersionControlResult, with Gson annotations binding capitalised JSON
 * keys to renamed properties.
 */
package com.fenrero.Pojos.User.VersionPojo

import com.google.gson.annotations.SerializedName

data class VersionPojo(

    @SerializedName("APKLink") var aPKLink: String? = null,

    @SerializedName("APKPageLink") var aPKPageLink: String? = null,

    var Message: String? = null,

    @SerializedName("VersionName") var versionName: String? = null,

    var url_type: String? = null,

    @SerializedName("VersionControl") var versionControl: Boolean? = null
)
