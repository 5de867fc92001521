/*
 * Groups text fields, two boolean flags and three lists of nested models in one immutable value.
 */
package com.fenrero.Pojos.ForPayments.IbanPaymentOptionsPojo

/**
 * errorMessage is typed Any, so callers must check its runtime type before using it.
 */
data class VIPHavaleBilgisiResult(
    val Aciklama: String,
    val IBAN: String,
    val PremiumPriceInfo: List<PremiumPriceInfo>,
    val adSoyad: String,
    val banka: String,
    val bankaBilgileriModel: List<BankaBilgileriModel>,
    val errorMessage: Any,
    val soruCevapModel: List<SoruCevapModel>,
    val havale_olsunmu: Boolean,
    val tikla_ode_olsunmu: Boolean
)
