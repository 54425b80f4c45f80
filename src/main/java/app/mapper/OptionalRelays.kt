package app.mapper

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay

/**
 * Hands a value that may be null to a relay of optionals: null as None, anything else as Some.
 */
fun <T : Any> Relay<in Optional<T>>.acceptAsOptional(value: T?) {
    accept(value.toOptional())
}

/** The value inside the relay's current optional; null for None or before any value. */
fun <T : Any> BehaviorRelay<Optional<T>>.currentValue(): T? = value?.toNullable()

fun <T : Any> BehaviorRelay<Optional<T>>.valueOrNull(): T? = currentValue()

fun <T : Any> Relay<in Optional<T>>.set(value: T?) = acceptAsOptional(value)

fun <T : Any> Relay<in Optional<T>>.setValue(value: T?) = acceptAsOptional(value)

fun <T : Any> Relay<in Optional<T>>.update(value: T?) = acceptAsOptional(value)

fun <T : Any> Relay<in Optional<T>>.acceptValue(value: T?) = acceptAsOptional(value)


/** Empties a relay of optionals: it receives None. */
fun Relay<in None>.clear() = accept(None)

fun Relay<in None>.clearValue() = clear()
