/*
 * Holds a single read-only message string with data-class equality and copy.
 */
package com.fenrero.Pojos.User.Notification.NotificationDeletePojo

data class NotificationDeletePojo(
    val message: String
)
