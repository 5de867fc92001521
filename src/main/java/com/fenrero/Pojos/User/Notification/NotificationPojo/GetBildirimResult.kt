/*
 * Pairs a BildirimModel list with the integer OkunmamisBildirimSayisi, each keyed by its exact
 * property name.
 */
package com.fenrero.Pojos.User.Notification.NotificationPojo

data class GetBildirimResult(
    val BildirimModel: ArrayList<BildirimModel>,
    val OkunmamisBildirimSayisi: Int
)
