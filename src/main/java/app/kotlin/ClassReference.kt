/*
 * Wraps a Java Class as a ClassContainer. Equality and hash follow that Class alone, and toString
 * notes that reflection is unavailable.
 */
package app.kotlin

class ClassReference(override val jClass: Class<*>) : ClassContainer {
    override fun equals(other: Any?): Boolean {
        return other is ClassReference && jClass == other.jClass
    }

    override fun hashCode(): Int {
        return jClass.hashCode()
    }

    override fun toString(): String {
        return jClass.toString() + " (Kotlin reflection is not available)"
    }
}
