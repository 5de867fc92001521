/*
 * Field-for-field twin of AvatarPojo, but a separate type with no implicit conversion between
 * them.
 */
package com.fenrero.Pojos.Actions.AvatarPojo

data class AvatarResult(
    val AvatarID: Int,
    val ResimAdi: String,
    val SiraNo: Int,
    val VIPOzelmi: Boolean
)
