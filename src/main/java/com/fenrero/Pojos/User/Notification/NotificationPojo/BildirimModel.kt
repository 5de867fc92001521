/*
 * Describes one notification record read by Gson. Keys tagged with @SerializedName map onto
 * lower-camel properties, while untagged fields use their own names as JSON keys.
 */
package com.fenrero.Pojos.User.Notification.NotificationPojo

import com.google.gson.annotations.SerializedName

data class BildirimModel(
    @SerializedName("Aciklama") val aciklama: String,
    @SerializedName("AddToDate") val addToDate: String,
    val Baslik: String,
    val BildirimID: Int,
    val ChapterID: Int,
    @SerializedName("Okundumu") val okundumu: Boolean,
    val ProductID: Int,
    @SerializedName("Resim") val resim: String,
    @SerializedName("Tur") val tur: String,
    val YonlenecekSayfa: String,
    val username: String
)
