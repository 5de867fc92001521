/*
 * Holds one non-null message string as this data class's only field.
 */
package com.fenrero.Pojos.User.ProfileSettingsPojo

data class ProfileSettings(
    val message: String
)
