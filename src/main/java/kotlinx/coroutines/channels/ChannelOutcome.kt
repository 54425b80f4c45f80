/*
 * Wraps a raw channel outcome, which may be a Closed marker with its cause. Equality and hashing
 * follow the wrapped value or cause. FAILED is one shared Failed marker.
 */
package kotlinx.coroutines.channels

class ChannelOutcome<T>(
    val value: Any?
) {
    override operator fun equals(other: Any?): Boolean = other is ChannelOutcome<*> &&
        value == other.value

    /**
     * A null value hashes to 0 through Kotlin's nullable hashCode.
     */
    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String =
        when (value) {
            is Closed -> value.toString()
            else -> "Value($value)"
        }

    open class Failed {
        override fun toString(): String = "Failed"
    }

    class Closed(val cause: Throwable?) : Failed() {
        override operator fun equals(other: Any?): Boolean = other is Closed &&
            cause == other.cause

        override fun hashCode(): Int = cause.hashCode()

        override fun toString(): String = "Closed($cause)"
    }

    companion object {
        val FAILED: Failed = Failed()
    }
}
