/*
 * Wraps one message string, giving it data-class equality and copy.
 */
package com.fenrero.Pojos.User.Notification.NotificationDeleteAll

data class NotificationDeleteAll(
    val message: String
)
