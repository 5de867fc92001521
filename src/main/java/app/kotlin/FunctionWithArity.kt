/*
 * Exposes a function's parameter count as arity, whatever its result type R.
 */
package app.kotlin

interface FunctionWithArity<R> {
    val arity: Int
}
