package com.fenrero.Pojos.User.VersionPojo

/**
 * The fields are vars, so hashCode changes if one is mutated while the instance sits in a hash set
 * or map.
 */
data class VersionPojo(

    var APKLink: String? = null,

    var APKPageLink: String? = null,

    var Message: String? = null,

    var VersionName: String? = null,

    var url_type: String? = null,

    var VersionControl: Boolean? = null
)
