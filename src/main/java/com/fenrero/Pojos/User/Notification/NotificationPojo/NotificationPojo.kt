/*
 * Same shape as GetBildirimResult, but @SerializedName keeps those JSON keys while exposing
 * lower-camel property names.
 */
package com.fenrero.Pojos.User.Notification.NotificationPojo

import com.google.gson.annotations.SerializedName

data class NotificationPojo(
    @SerializedName("BildirimModel") val bildirimModel: ArrayList<BildirimModel>,
    @SerializedName("OkunmamisBildirimSayisi") val okunmamisBildirimSayisi: Int
)
