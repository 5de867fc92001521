/*
 * Declares a two-argument function returning R, called through apply(p1, p2).
 */
package app.function

interface BiFunction<P1, P2, R> {
    fun apply(p1: P1, p2: P2): R
}
