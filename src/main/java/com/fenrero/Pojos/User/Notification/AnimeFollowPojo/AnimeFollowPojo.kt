/*
 * Carries one non-null message string, with generated equals, hashCode and copy.
 */
package com.fenrero.Pojos.User.Notification.AnimeFollowPojo

data class AnimeFollowPojo(
    val message: String
)
