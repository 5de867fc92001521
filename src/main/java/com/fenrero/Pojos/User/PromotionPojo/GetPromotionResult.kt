/*
 * Carries a promotion result as two nullable strings and a non-null Int.
 */
package com.fenrero.Pojos.User.PromotionPojo

data class GetPromotionResult(
    val PremiumBitisTarihi: String?,
    val message: String?,
    val rozet: Int
)
