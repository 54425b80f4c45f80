package app.bridges

import io.reactivex.functions.Function

/** Lets a test be passed to an Observable's map as a Boolean stream; [kind] is the caller's case number. */
class ObservableFunctionAdapter(val kind: Int, private val test: (Any) -> Boolean) : Function<Any, Boolean> {
    override fun apply(t: Any): Boolean = test(t)
}
