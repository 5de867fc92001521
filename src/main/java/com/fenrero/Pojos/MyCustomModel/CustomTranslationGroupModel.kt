/*
 * Mutable holder of five strings; reading any before assignment throws
 * UninitializedPropertyAccessException.
 */
package com.fenrero.Pojos.MyCustomModel

class CustomTranslationGroupModel {

    lateinit var groupPictureURL: String
    lateinit var groupName: String
    lateinit var websiteURL: String
    lateinit var discordURL: String
    lateinit var description: String
}
