/*
 * Has the same two fields as RozetChangePojo but is declared as a distinct type.
 */
package com.fenrero.Pojos.Actions.RozetPojo

data class RozetChangeResult(
    val Message: String,
    val rozet: Int
)
