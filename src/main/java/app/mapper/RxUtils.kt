package app.mapper

import com.gojuno.koptional.Optional
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.Relay

/**
 * Helpers for the app store's state relays, which hold optionals: reading gives the value inside
 * (null for None or no value yet), writing wraps the value (None for null).
 */
object RxUtils {
    @JvmStatic
    fun currentValue(relay: BehaviorRelay<*>): Any? = relay.value.let { if (it is Optional<*>) it.toNullable() else it }

    /** The value inside a state relay's optional, typed; null for None or no value yet. */
    @JvmStatic
    @JvmName("currentOptionalValue")
    fun <T : Any> currentValue(relay: BehaviorRelay<Optional<T>>): T? = relay.value?.toNullable()

    @JvmStatic
    fun <T : Any> acceptAsOptional(relay: Relay<in Optional<T>>, value: T?) = relay.acceptAsOptional(value)

    @JvmStatic
    fun <T> singletonListOf(item: T): List<T> = listOf(item)
}
