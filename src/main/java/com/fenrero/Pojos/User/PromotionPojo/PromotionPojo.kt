package com.fenrero.Pojos.User.PromotionPojo

/**
 * Same fields as GetPromotionResult, but data-class equality checks the type, so instances of the
 * two never compare equal.
 */
data class PromotionPojo(
    val PremiumBitisTarihi: String?,
    val message: String?,
    val rozet: Int
)
