/*
 * Names Kotlin's mutable Boolean box, which a lambda can change, BooleanHolder.
 */
package refs

typealias BooleanHolder = kotlin.jvm.internal.Ref.BooleanRef
