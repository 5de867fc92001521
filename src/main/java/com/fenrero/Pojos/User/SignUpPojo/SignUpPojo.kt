/*
 * Holds the one non-null message string of a sign-up response.
 */
package com.fenrero.Pojos.User.SignUpPojo

data class SignUpPojo(
    val message: String
)
