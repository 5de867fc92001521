/*
 * Holds the same fields as GetLoginResult as a separate immutable data class, so it compares equal
 * only to other LoginPojo values.
 */
package com.fenrero.Pojos.User.LoginPojo

/**
 * All fields are non-null except GirisDurumu, liveChatBanMessage, ebeveynControl and tarih, which
 * defaults to null.
 */
data class LoginPojo(
    val GirisDurumu: Boolean?,
    val HataMesajı: String,
    val PremiumBitisTarihi: String,
    val PremiumDurumu: Boolean,
    val email: String,
    val member_Ad: String,
    val member_Soyad: String,
    val member_Telefon: String,
    val username: String,
    val rozet: Int,
    val profileImage: String,
    val OkunmamisMangaBildirimSayisi: Int,
    val token: String,
    val liveChatBanControl: Boolean,
    val liveChatBanMessage: String?,
    val userID: String,
    val ebeveynControl: Boolean?,
    val tarih: String? = null
)
