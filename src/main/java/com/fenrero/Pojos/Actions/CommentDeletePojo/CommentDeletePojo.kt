/*
 * Holds a single message string for a comment deletion, which may be null.
 */
package com.fenrero.Pojos.Actions.CommentDeletePojo

data class CommentDeletePojo(
  val message: String?
)
