package donationhistory

import com.jakewharton.rxrelay2.Relay

/** Rx function forwarding a page response to [mapper]. */
class PageResultFunction(val kind: Int, val mapper: (Any) -> Any?) : io.reactivex.functions.Function<Any, Any?> {
    override fun apply(t: Any): Any? = mapper(t)
}

/** A page response (or the request's failure) as the history's fetched action, marked as a next page or not. */
class PageResultMapper(val isNextPage: Boolean) : (Any) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(response: Any): Any? = app.donationhistory.DonationHistoryRequest.Fetched(
        if (response is jp.telrelia.app.api.error.ApiException) app.result.Result.Failure(response)
        else app.result.Result.Success(response as jp.telrelia.app.model.donationhistory.TelreliaDonationHistoryListResponseInterface), isNextPage)
}

/** Pushes a page result to the repository's result relay. */
class PageResultHandler(val kind: Int, val relay: Relay<Any>) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? = result?.let { relay.accept(it) }
}
