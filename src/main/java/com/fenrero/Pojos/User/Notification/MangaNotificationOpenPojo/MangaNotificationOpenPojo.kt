/*
 * Holds one nullable message string, and callers must handle a null value.
 */
package com.fenrero.Pojos.User.Notification.MangaNotificationOpenPojo

data class MangaNotificationOpenPojo(
    val message: String?
)
