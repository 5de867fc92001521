/*
 * Wraps a message string, one PremiumModel and the premiumBitisTarihi string in one immutable
 * value.
 */
package com.fenrero.Pojos.ForPayments.PaymentPojo

data class GetUyePremiumOdemeResult(
    val Message: String,
    val premiumModel: PremiumModel,
    val premiumBitisTarihi: String
)
