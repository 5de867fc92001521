/*
 * A step-1 progression that is empty when first exceeds last. All empty ranges compare equal and
 * hash to -1, so IntRange(5, 1) equals EMPTY (1..0).
 */
package ranges

internal class IntRange(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1) {
    fun isEmpty(): Boolean = first > last

    override final fun equals(other: Any?): Boolean =
        other is IntRange && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)

    override final fun hashCode(): Int =
        if (isEmpty()) -1 else 31 * first + last

    override final fun toString(): String = "$first..$last"

    public companion object {
        /** An empty range of values of type Int. */
        val EMPTY = IntRange(1, 0)
    }
}
