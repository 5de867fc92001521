/*
 * Wraps one message string, and two instances are equal when their messages match.
 */
package com.fenrero.Pojos.User.Notification.AnimeUnfollowPojo

data class AnimeUnfollowPojo(
    val message: String
)
