/*
 * Immutable avatar record whose equality, hashCode and copy cover all four fields.
 */
package com.fenrero.Pojos.Actions.AvatarPojo

data class AvatarPojo(
    val AvatarID: Int,
    val ResimAdi: String,
    val SiraNo: Int,
    val VIPOzelmi: Boolean
)
