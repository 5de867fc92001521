/*
 * Holds one message string that may be null, so readers must check it before use.
 */
package com.fenrero.Pojos.User.Notification.MangaFollowPojo

data class MangaFollowPojo(
    val message: String?
)
