package com.fenrero.Pojos.ForPayments.IbanPaymentOptionsPojo

/**
 * One premium plan entry; amounts are Double while AySayisi is an Int.
 */
data class PremiumPriceInfo(
    val AySayisi: Int,
    val Baslik: String,
    val HavaleTutari: Double,
    val OdemeID: Int,
    val ToplamTutar: Double,
    val Tutar: Double
)
