/*
 * Holds a single message string for a wish action, which cannot be null.
 */
package com.fenrero.Pojos.Actions.WishPojo

data class WishPojo(
  val message: String
)
