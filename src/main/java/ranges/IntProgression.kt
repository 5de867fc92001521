package ranges

public open class IntProgression internal constructor
(
start: Int,
endInclusive: Int,
step: Int
) : Iterable<Int> {
    init {
        if (step == 0) throw IllegalArgumentException("Step must be non-zero.")
        // getProgressionLastElement negates a negative step, and negating Int.MIN_VALUE overflows
        // back to Int.MIN_VALUE.
        if (step == Int.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
    }


    public val first: Int = start
    public val last: Int = getProgressionLastElement(start, endInclusive, step)
    public val step: Int = step

    override final operator fun iterator(): Iterator<Int> = IntProgressionIterator(first, last, step)
}

// Moves the end bound towards the start so that it lies on a value reachable from start by whole steps.
private fun getProgressionLastElement(start: Int, end: Int, step: Int): Int = when {
    // Example: start 0, end 10, step 3 gives 10 - 1 = 9. An empty progression keeps end as its
    // last element.
    step > 0 -> if (start >= end) end else end - differenceModulo(end, start, step)
    step < 0 -> if (start <= end) end else end + differenceModulo(start, end, -step)
    else -> throw IllegalArgumentException("Step is zero.")
}

// Non-negative remainder of a divided by b.
private fun mod(a: Int, b: Int): Int {
    val mod = a % b
    return if (mod >= 0) mod else mod + b
}

/**
 * Reducing both operands first keeps the subtraction within Int range. The result lies in 0 until
 * c.
 */
private fun differenceModulo(a: Int, b: Int, c: Int): Int = mod(mod(a, c) - mod(b, c), c)
