package app.mapper

import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.Relay

/**
 * acceptAsOptional on the store's relays, which AppStore declares without a type (raw
 * BehaviorRelay): null as None, anything else as Some.
 */
@JvmName("acceptAsOptionalOnRaw")
fun Relay<Any>.acceptAsOptional(value: Any?) {
    accept(value.toOptional())
}
