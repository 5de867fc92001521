package com.fenrero.Pojos.User.Notification.NotificationPojo

/**
 * Data-class equality compares all eleven fields, so two entries with the same BildirimID but a
 * different Okundumu are unequal.
 */
data class BildirimModel(
    val Aciklama: String,
    val AddToDate: String,
    val Baslik: String,
    val BildirimID: Int,
    val ChapterID: Int,
    val Okundumu: Boolean,
    val ProductID: Int,
    val Resim: String,
    val Tur: String,
    val YonlenecekSayfa: String,
    val username: String
)
