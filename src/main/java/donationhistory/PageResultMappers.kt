package donationhistory

import com.jakewharton.rxrelay2.Relay

/** Rx function forwarding a page response to [mapper]. */
class PageResultFunction(val kind: Int, val mapper: (Any) -> Any?) : io.reactivex.functions.Function<Any, Any?> {
    override fun apply(t: Any): Any? = mapper(t)
}

/** Pairs a page response with whether it is a next page. */
class PageResultMapper(val isNextPage: Boolean) : (Any) -> Any? {
    override fun invoke(response: Any): Any? = Pair(response, isNextPage)
}

/** Pushes a page result to the repository's result relay. */
class PageResultHandler(val kind: Int, val relay: Relay<Any>) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? = result?.let { relay.accept(it) }
}
