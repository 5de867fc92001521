package com.fenrero.Pojos.ForPayments.PaymentPojo

/**
 * Dates are kept as plain Strings, so nothing here parses or orders them.
 */
data class PaymentPojo(
    val Message: String,
    val premiumModel: PremiumModel,
    val premiumBitisTarihi: String
)
