/*
 * Holds the one non-null message string of a password reset response.
 */
package com.fenrero.Pojos.User.ResetPasswordPojo

data class ResetPasswordPojo(
    val message: String
)
