/*
 * Message-less NullPointerException subtype that callers can tell apart by type.
 */
package app.types

public class NullValueException : NullPointerException()
