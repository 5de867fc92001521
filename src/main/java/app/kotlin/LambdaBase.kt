/*
 * Serializable lambda base that fixes arity at construction and hands toString to LambdaRenderer.
 */
package app.kotlin

import java.io.Serializable

abstract class LambdaBase<R>(final override val arity: Int) : FunctionWithArity<R>, Serializable {
    final override fun toString(): String {
        return LambdaRenderer.renderLambdaToString(this)
    }
}
