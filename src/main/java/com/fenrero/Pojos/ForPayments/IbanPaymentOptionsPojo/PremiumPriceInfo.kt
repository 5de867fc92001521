/*
 * One premium pricing option; SerializedName maps capitalized JSON keys onto the three lowercase
 * properties.
 */
package com.fenrero.Pojos.ForPayments.IbanPaymentOptionsPojo

import com.google.gson.annotations.SerializedName

data class PremiumPriceInfo(
    val AySayisi: Int,
    @SerializedName("Baslik") val baslik: String,
    @SerializedName("HavaleTutari") val havaleTutari: Double,
    val OdemeID: Int,
    @SerializedName("ToplamTutar") val toplamTutar: Double,
    val Tutar: Double
)
