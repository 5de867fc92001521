/*
 * Wraps a single non-null message string in an immutable data class.
 */
package com.fenrero.Pojos.User.LogoutPojo

data class LogoutPojo(
    val message: String
)
