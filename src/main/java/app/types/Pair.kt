/*
 * Immutable, serializable two-value tuple with component-wise equality and hashing.
 */
package app.types

import java.io.Serializable

public class Pair<out A, out B>(
    public val first: A,
    public val second: B
) : Serializable {

    public override fun toString(): String = "($first, $second)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as Pair<*, *>

      if (first != other.first) return false
      if (second != other.second) return false

      return true
    }

    override fun hashCode(): Int {
      var result = first?.hashCode() ?: 0
      // Null components hash as 0; for example, (1, 2) gives 31 * 1 + 2 = 33.
      result = 31 * result + (second?.hashCode() ?: 0)
      return result
    }
}
