/*
 * Carries the same fields as ControlLoginPojo except tarih, with each property named exactly like
 * the key that ControlLoginPojo maps through @SerializedName, so no annotations appear.
 */
package com.fenrero.Pojos.User.ControlLoginPojo

/**
 * No parameter has a default, so callers must pass all seventeen values.
 */
data class İsLoginControlResult(
    val GirisDurumu: Boolean,
    val HataMesajı: String,
    val PremiumBitisTarihi: String,
    val PremiumDurumu: Boolean,
    val email: String,
    val token: String,
    val username: String,
    val member_Ad: String,
    val member_Soyad: String,
    val member_Telefon: String,
    val profileImage: String,
    val OkunmamisMangaBildirimSayisi: Int,
    val rozet: Int,
    val liveChatBanControl: Boolean,
    val liveChatBanMessage: String?,
    val userID: String,
    val ebeveynControl: Boolean?
)
