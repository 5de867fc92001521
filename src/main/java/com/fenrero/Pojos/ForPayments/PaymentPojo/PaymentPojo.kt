/*
 * Carries the same three fields as GetUyePremiumOdemeResult, but exposes the message under a
 * lowercase property name.
 */
package com.fenrero.Pojos.ForPayments.PaymentPojo

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the JSON key Message into message through SerializedName; the other two keys must
 * match their property names exactly.
 */
data class PaymentPojo(
    @SerializedName("Message") val message: String,
    val premiumModel: PremiumModel,
    val premiumBitisTarihi: String
)
