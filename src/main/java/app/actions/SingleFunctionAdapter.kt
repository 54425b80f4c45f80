package app.actions

import io.reactivex.functions.Function

/** Lets a mapper be passed to a Single's map; [kind] is the caller's case number. */
class SingleFunctionAdapter(val kind: Int, private val mapper: (Any) -> Any) : Function<Any, Any> {
    override fun apply(t: Any): Any = mapper(t)
}
