/*
 * Mirrors GetPromotionResult's three fields, but Gson maps the capitalised JSON key below.
 */
package com.fenrero.Pojos.User.PromotionPojo

import com.google.gson.annotations.SerializedName

data class PromotionPojo(
    @SerializedName("PremiumBitisTarihi") val premiumBitisTarihi: String?,
    val message: String?,
    val rozet: Int
)
