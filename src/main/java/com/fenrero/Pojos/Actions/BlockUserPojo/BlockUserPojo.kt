/*
 * Holds a single message string for a block-user action, which may be null.
 */
package com.fenrero.Pojos.Actions.BlockUserPojo

data class BlockUserPojo(
  val message: String?
)
