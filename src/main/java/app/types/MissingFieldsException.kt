/*
 * Unchecked exception for a message lacking required fields, with a default text or a
 * caller-supplied one.
 */
package app.types

@Suppress("unused")
class MissingFieldsException : RuntimeException {
  constructor() : super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).")
  constructor(detailMessage: String) : super(detailMessage)
}
