/*
 * Six mutable nullable fields default to null, so a no-argument constructor exists.
 */
package com.fenrero.Pojos.User.VersionPojo

data class VersionControlResult(
    var APKLink: String? = null,
    var APKPageLink: String? = null,
    var Message: String? = null,
    var VersionName: String? = null,
    var url_type: String? = null,
    var VersionControl: Boolean? = null
)
