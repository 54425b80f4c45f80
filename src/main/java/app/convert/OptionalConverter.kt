package app.convert

import com.gojuno.koptional.Optional

/** Wraps a possibly null value into an Optional (None for null). */
object OptionalConverter {
    fun <T : Any> wrap(value: T?): Optional<T> = Optional.toOptional(value)
}
