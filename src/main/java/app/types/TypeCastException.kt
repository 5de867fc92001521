/*
 * ClassCastException subtype carrying a caller-supplied message.
 */
package app.types

public class TypeCastException(message: String) : ClassCastException(message)
