package app.mapper

import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.Relay

/**
 * Hands a value that may be null to a relay of optionals: null as None, anything else as Some.
 */
fun <T : Any> Relay<in Optional<T>>.acceptAsOptional(value: T?) {
    accept(value.toOptional())
}
