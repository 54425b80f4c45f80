package app.adapter

import io.reactivex.functions.Function

/** Lets a mapper be passed to an Observable's map; [kind] is the caller's case number. */
class MapAdapter(val kind: Int, private val mapper: (Any) -> Any) : Function<Any, Any> {
    override fun apply(t: Any): Any = mapper(t)
}
