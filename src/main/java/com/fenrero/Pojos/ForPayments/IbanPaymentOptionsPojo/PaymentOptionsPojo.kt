/*
 * Payment options response: account fields, lists of prices, banks and SoruCevapModel items, and
 * two boolean flags.
 */
package com.fenrero.Pojos.ForPayments.IbanPaymentOptionsPojo

import com.google.gson.annotations.SerializedName

data class PaymentOptionsPojo(
    val Aciklama: String,
    val IBAN: String,
    @SerializedName("PremiumPriceInfo") val premiumPriceInfo: List<PremiumPriceInfo>,
    val adSoyad: String,
    val banka: String,
    val bankaBilgileriModel: List<BankaBilgileriModel>,
    val errorMessage: Any,
    val soruCevapModel: List<SoruCevapModel>,
    val havale_olsunmu: Boolean,
    val tikla_ode_olsunmu: Boolean

)
