/*
 * Pairs a Message string with an integer rozet value; equality compares both fields.
 */
package com.fenrero.Pojos.Actions.RozetPojo

data class RozetChangePojo(
    val Message: String,
    val rozet: Int
)
