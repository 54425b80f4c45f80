package util

import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.jakewharton.rxrelay2.BehaviorRelay

/** Helpers for the relays that hold an optional value. */
object RelayUtils {
    /** Puts [value] into [relay] as a present value. */
    fun <T : Any> update(relay: BehaviorRelay<Optional<T>>, value: T) {
        relay.accept(value.toOptional())
    }
}
