/*
 * Carries one non-null message text, and every field is a read-only val.
 */
package com.fenrero.Pojos.User.Notification.MangaUnfollowPojo

data class MangaUnfollowPojo(
    val message: String
)
