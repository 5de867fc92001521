package com.fenrero.Pojos.User.ControlLoginPojo

/**
 * Only tarih has a default (null), so it can be omitted; liveChatBanMessage and ebeveynControl may
 * be null but must still be passed.
 */
data class ControlLoginPojo(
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
    val ebeveynControl: Boolean?,
    val tarih : String? = null
)
