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

    @JvmStatic
    fun get(relay: BehaviorRelay<*>): Any? = currentValue(relay)

    @JvmStatic
    fun getValue(relay: BehaviorRelay<*>): Any? = currentValue(relay)

    @JvmStatic
    fun latestValue(relay: BehaviorRelay<*>): Any? = currentValue(relay)

    @JvmStatic
    fun value(relay: BehaviorRelay<*>): Any? = currentValue(relay)

    @JvmStatic
    fun valueOrNull(relay: BehaviorRelay<*>): Any? = currentValue(relay)

    @JvmStatic
    fun unwrap(relay: BehaviorRelay<*>): Any? = currentValue(relay)

    @JvmStatic
    fun <T : Any> set(relay: Relay<in Optional<T>>, value: T?) = relay.acceptAsOptional(value)

    @JvmStatic
    fun <T : Any> setValue(relay: Relay<in Optional<T>>, value: T?) = relay.acceptAsOptional(value)

    @JvmStatic
    fun <T : Any> update(relay: Relay<in Optional<T>>, value: T?) = relay.acceptAsOptional(value)

    @JvmStatic
    fun <T : Any> acceptValue(relay: Relay<in Optional<T>>, value: T?) = relay.acceptAsOptional(value)

    @JvmStatic
    fun <T : Any> acceptAsOptional(relay: Relay<in Optional<T>>, value: T?) = relay.acceptAsOptional(value)

    @JvmStatic
    fun <T> singletonListOf(item: T): List<T> = listOf(item)

    @JvmStatic
    fun <T> toSingleton(item: T): List<T> = listOf(item)

    @JvmStatic
    fun <T> toList(item: T): List<T> = listOf(item)
}
