package com.fenrero.Pojos.TranslationGroup.TranslationGroupInformationPojo

/**
 * Same fields as CeviriGrubuProfileResult, but a separate type; values need explicit copying
 * between them.
 */
data class TranslationGroupInformationPojo(
    val Description: String?,
    val DiscordAddress: String?,
    val ProfileImage: String,
    val WebSite: String?,
    val errorMessage: String?,
    val username: String
)
