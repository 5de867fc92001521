/*
 * Wraps a single non-null String whose property name is the JSON key.
 */
package com.fenrero.Pojos.User.VerificationCodePojo

data class VerificationPojo(
    val UyeDogrulamaKoduAlResult: String
)
