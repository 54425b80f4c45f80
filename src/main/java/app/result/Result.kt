/*
 * Models an operation's outcome as either a Success holding a non-null value or a Failure holding
 * an exception. Each branch compares by its content, and getOrNull reads the value out.
 */
package app.result

sealed class Result<out V : Any, out E : Exception> {
    /**
     * Failure does not override this, so it reads null there, while Success returns its payload.
     */
    open val value : V? = null
    class Success<out V: Any>(override val value : V) : Result<V, Nothing>(){
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Type arguments are erased at runtime, so two Successes are equal by payload alone,
            // whatever their declared types.
            if (other is Success<*>) {
                if (value == other.value) {
                    return true
                }
            }
            return false
        }

        override fun hashCode(): Int {
            return value?.hashCode() ?: 0
        }


        override fun toString(): String {
            return "[Success: $value]"
        }
    }
    class Failure<out E: Exception>(val error : E) : Result<Nothing, E>(){
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other is Failure<*>) {
                // Exception keeps identity equality unless E overrides equals, so two Failures
                // usually match only when they share one exception object.
                if (error == other.error) {
                    return true
                }
            }
            return false
        }

        override fun hashCode(): Int {
            return error.hashCode()
        }


        override fun toString(): String {
            return "[Failure: $error]"
        }
    }
}

/**
 * Gives the payload for a Success and null for a Failure.
 */
fun <V : Any> Result<V, *>.getOrNull(): V? = value
