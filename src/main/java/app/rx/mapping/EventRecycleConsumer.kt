package app.rx.mapping

import io.reactivex.functions.BiConsumer

/**
 * A doOnEvent callback: passes the value and the error (one of them null) to a two-argument
 * function, such as a bitmap recycler that runs on success and on error alike.
 */
class EventRecycleConsumer(private val kind: Int, private val function: Function2<Any?, Any?, Any?>) : BiConsumer<Any?, Throwable?> {
    override fun accept(value: Any?, error: Throwable?) {
        function.invoke(value, error)
    }
}
