// Stand-in for koptional (com.gojuno.koptional), which is not served: an optional value that is
// either Some(value) or None, with the members the app calls.
package com.gojuno.koptional

sealed class Optional<out T : Any> {
    abstract fun toNullable(): T?

    operator fun component1(): T? = toNullable()

    companion object {
        fun <T : Any> toOptional(value: T?): Optional<T> = if (value == null) None else Some(value)
    }
}

class Some<out T : Any>(val value: T) : Optional<T>() {
    override fun toNullable(): T = value

    override fun equals(other: Any?): Boolean = other is Some<*> && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "Some($value)"
}

object None : Optional<Nothing>() {
    override fun toNullable(): Nothing? = null

    override fun toString(): String = "None"
}

fun <T : Any> T?.toOptional(): Optional<T> = Optional.toOptional(this)
