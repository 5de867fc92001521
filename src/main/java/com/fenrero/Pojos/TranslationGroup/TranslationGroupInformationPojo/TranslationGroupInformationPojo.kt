/*
 * Gson maps the keys Description, DiscordAddress and ProfileImage onto camelCase properties via
 * @SerializedName; the other three properties use their own names as keys.
 */
package com.fenrero.Pojos.TranslationGroup.TranslationGroupInformationPojo

import com.google.gson.annotations.SerializedName

data class TranslationGroupInformationPojo(
    @SerializedName("Description") val description: String?,
    @SerializedName("DiscordAddress") val discordAddress: String?,
    @SerializedName("ProfileImage") val profileImage: String,
    val WebSite: String?,
    val errorMessage: String?,
    val username: String
)
