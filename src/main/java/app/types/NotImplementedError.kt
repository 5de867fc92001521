/*
 * Error with a fixed not-implemented message; catch blocks for Exception do not catch it.
 */
package app.types

public class NotImplementedError public constructor() : Error("An operation is not implemented: Not yet implemented")
