package onestop

import paging.pagingOf

/** Rx function forwarding the store's paging to [mapper]. */
class OneStopSelectFunction(val kind: Int, val mapper: (Any) -> Any?) : io.reactivex.functions.Function<Any, Any?> {
    override fun apply(t: Any): Any? = mapper(t)
}

/** Whether loading a page failed. */
class OneStopItemMapper(val kind: Int) : (Any) -> Any? {
    override fun invoke(t: Any): Any? = pagingOf(t)?.hasErrorOnPaging ?: false
}
