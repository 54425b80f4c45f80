package app.rx

import io.reactivex.functions.Consumer

/**
 * An Rx [Consumer] that hands each value to a Kotlin function; kind only tells the call sites
 * apart.
 */
class RxConsumer<T>(private val kind: Int, private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        function(t)
    }
}
