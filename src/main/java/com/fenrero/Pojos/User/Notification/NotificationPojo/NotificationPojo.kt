package com.fenrero.Pojos.User.Notification.NotificationPojo

/**
 * This has the same fields as GetBildirimResult but is a separate type. Instances of the two are
 * never equal, and converting between them means copying each field.
 */
data class NotificationPojo(
    val BildirimModel: ArrayList<BildirimModel>,
    val OkunmamisBildirimSayisi: Int
)
