/*
 * Loads news data on the io scheduler and dispatches each result as an ApiResult action to the
 * shared relay. Every subscription goes into the inherited disposables.
 */
package app.api.mapper

import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.api.mapToApiResult
import app.flux3.ActionRelay
import app.flux3.BaseActionCreator
import app.news.NewsApi2

class ApiEffects(
    val actions: ActionRelay,
    val api: NewsApi2
) : BaseActionCreator() {

    /**
     * Pairs the count outcome with the requested id, so a LongResult shows which id it belongs to.
     */
    fun loadItem(id: Long) {

        val single = api.fetchNewsCount(id).subscribeOn(Schedulers.io()).mapToApiResult()

        val disposable = single
            .map(DelegatingMapper(0, IdPairMapper(id)))
            .map(ApiResult::LongResult)
            .subscribe(actions::dispatch)
        disposable.addTo(disposables)
    }

    /**
     * Kind 0 wraps the response pair in NewsSuccess, and ApiErrorMapper turns any error into an
     * Error action, so dispatch sees an action either way.
     */
    fun loadAll() {

        val single = api.fetchNews(1).subscribeOn(Schedulers.io())

        @Suppress("UNCHECKED_CAST")
        val disposable = single
            .map(ResultTransformer(0) as (Any) -> ApiResult)
            .onErrorReturn(ApiErrorMapper())
            .subscribe(actions::dispatch)
        disposable.addTo(disposables)
    }
}
