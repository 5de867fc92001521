/*
 * Holds a single message string for an avatar change, which cannot be null.
 */
package com.fenrero.Pojos.Actions.ChangeAvatar

data class ChangeProfileAvatarPojo(
  val message: String
)
