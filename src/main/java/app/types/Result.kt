/*
 * Serializable result type whose failed state is a separate Failure wrapper. exceptionOrNull
 * returns the wrapped Throwable for a Failure and null for any other value, including null.
 */
package app.types

import java.io.Serializable

public class Result<out T> : Serializable {

    public companion object {
        @JvmStatic
        public fun exceptionOrNull(value: Any?): Throwable? = (value as? Failure)?.exception
    }

    class Failure(
        val exception: Throwable
    ) : Serializable {
        /**
         * Failures compare equal when their exceptions do, which for Throwable means identity
         * unless a subclass overrides equals.
         */
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }
}
