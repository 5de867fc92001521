/*
 * Major.minor.patch version packed into one integer code that drives ordering, equality and
 * hashing; the shared instance is 1.7.10.
 */
package app.types

public class Version private constructor(public val major: Int, public val minor: Int, public val patch: Int) : Comparable<Version> {
    public val code: Int

    public constructor() : this(1, 7, 10)

    init {
        require(major in 0..255 && minor in 0..255 && patch in 0..255) { "Version components are out of range: $major.$minor.$patch" }
        // Each component takes 8 bits, so 1.7.10 gives 65536 + 1792 + 10 = 67338.
        code = (major shl 16) + (minor shl 8) + patch
    }

    override fun toString(): String = "$major.$minor.$patch"

    /**
     * Codes lie in 0..16777215, so the subtraction cannot overflow.
     */
    override fun compareTo(other: Version): Int = code - other.code

    override fun equals(other: Any?): Boolean {
        val otherVersion = other as? Version ?: return false
        return code == otherVersion.code
    }

    override fun hashCode(): Int = code

    public companion object {
        public val current: Version = Version()
    }
}
