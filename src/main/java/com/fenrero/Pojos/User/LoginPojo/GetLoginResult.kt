/*
 * Carries one login result as an immutable value set once through the constructor, with equals,
 * hashCode, toString and copy generated from every field.
 */
package com.fenrero.Pojos.User.LoginPojo

/**
 * GirisDurumu, ebeveynControl and liveChatBanMessage may be null, and tarih can be left out
 * because it defaults to null.
 */
data class GetLoginResult(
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
