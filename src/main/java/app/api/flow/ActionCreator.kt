/*
 * Turns caller requests into actions sent through the dispatcher. Each network method fetches on
 * the io scheduler and maps the response into an ApiResultState. It then dispatches that state and
 * adds the subscription to the inherited compositeDisposable, so the base class can dispose all of
 * them together. clearAction and setFlag dispatch at once on the caller's thread.
 */
package app.api.flow

import app.callbacks3.MultiMapFunction as MappingFunction
import app.service.ApiService
import app.result.Result
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.mapToApiResult
import app.flux2.Action
import app.flux3.ActionRelay
import app.flux3.BaseActionCreator as Store

class ActionCreator(private val dispatcher: ActionRelay, private val repository: ApiService)
    : Store(), BadgeActionCreator {

    /**
     * Every value reaching this must be an Action, because the cast has no fallback.
     */
    class DispatchAction(private val dispatcher: ActionRelay) : (Any?) -> Unit {
        override fun invoke(p1: Any?) {
            dispatcher.dispatch(p1 as Action)
        }

    }

    override fun loadAction(s: String) {
        val single: Single<Result<Unit, ApiException>> = repository.send(s)
            .subscribeOn(Schedulers.io())
            .mapToApiResult()
        val mapper: (Any?) -> Any? = { ApiResultState.ResultWrapper(it as Result<Unit, ApiException>) }
        single
            .map(ToDoFunction(0, mapper))
            .subscribe(DispatchAction(dispatcher))
            .addTo(compositeDisposable)
    }

    override fun clearAction() {
        dispatcher.dispatch(ApiResultState.Loading)
    }

    override fun fetchYear(year: String, z: Boolean) {
        // An error becomes a Failure whose retryable flag is z, so the stream emits an action
        // instead of terminating with an error.
        repository.fetch(0, year)
            .subscribeOn(Schedulers.io())
            .map(HomeFunction(0, MappingFunction(1) as (Any?) -> Any?))
            .onErrorReturn(ErrorToFailureWithFlag(z))
            .subscribe(DispatchAction(dispatcher))
            .addTo(compositeDisposable)
    }

    override fun fetchItem(s: String) {
        // ApiMapper(0) wraps the response as BadgeUpdate, and any error becomes a non-retryable
        // Failure.
        repository.fetch(1, s)
            .subscribeOn(Schedulers.io())
            .map(ApiFunction(0, ApiMapper(0)))
            .onErrorReturn(ErrorToFailureMapper())
            .subscribe(DispatchFunction(0, dispatcher))
            .addTo(compositeDisposable)
    }

    override fun setFlag(z: Boolean) {
        dispatcher.dispatch(ApiResultState.Flag(z))
    }

}
