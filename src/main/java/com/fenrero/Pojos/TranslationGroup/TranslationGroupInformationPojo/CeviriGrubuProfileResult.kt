/*
 * Immutable data class of six strings; ProfileImage and username are non-nullable, the other four
 * may be null.
 */
package com.fenrero.Pojos.TranslationGroup.TranslationGroupInformationPojo

data class CeviriGrubuProfileResult(
    val Description: String?,
    val DiscordAddress: String?,
    val ProfileImage: String,
    val WebSite: String?,
    val errorMessage: String?,
    val username: String
)
