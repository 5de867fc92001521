/*
 * Holds a login-check response as an immutable Gson-mapped value: annotated properties read the
 * JSON key named in @SerializedName, while the rest match keys spelled exactly like the property.
 */
package com.fenrero.Pojos.User.ControlLoginPojo

import com.google.gson.annotations.SerializedName

/**
 * Only liveChatBanMessage, ebeveynControl and tarih accept null, and tarih alone has a default
 * value.
 */
data class ControlLoginPojo(
    @SerializedName("GirisDurumu") val girisDurumu: Boolean,
    @SerializedName("HataMesajı") val hataMesajı: String,
    @SerializedName("PremiumBitisTarihi") val premiumBitisTarihi: String,
    @SerializedName("PremiumDurumu") val premiumDurumu: Boolean,
    val email: String,
    val token: String,
    val username: String,
    val member_Ad: String,
    val member_Soyad: String,
    val member_Telefon: String,
    val profileImage: String,
    @SerializedName("OkunmamisMangaBildirimSayisi") val okunmamisMangaBildirimSayisi: Int,
    val rozet: Int,
    val liveChatBanControl: Boolean,
    val liveChatBanMessage: String?,
    val userID: String,
    val ebeveynControl: Boolean?,
    val tarih : String? = null
)
