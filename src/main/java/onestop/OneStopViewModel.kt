/*
 * Turns the app store's result streams into relays for the loading step. Result-state successes
 * end loading and signal completion, and result-event successes signal a retry. Errors from either
 * stream end loading and publish the API error. Subscriptions start in init and end in onCleared,
 * which also clears the repository.
 */
package onestop

import actions.OneStopStore
import androidx.lifecycle.ViewModel
import app.mapper.errorsOf
import app.mapper.successValuesOf
import app.result.Result
import io.reactivex.Observable
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import app.events.HomeViewModelContract
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.telrelia.app.api.error.ApiException

class OneStopViewModel(

        val repository: OneStopStore,
        private val appStore: HomeViewModelContract) : ViewModel() {

    lateinit var yearList : List<Long>
    private val disposables = CompositeDisposable()

    val apiErrorSubject = PublishRelay.create<ApiException>()
    /**
     * A BehaviorRelay, so a late subscriber such as the progress HUD still receives the current
     * value.
     */
    val loadingSubject = BehaviorRelay.createDefault(false)
    val completionSubject = PublishRelay.create<Unit>()
    val retrySubject = PublishRelay.create<Unit>();

    init {

        // skip(1) ignores the first state, and share() lets the error and success branches use one
        // upstream subscription.
        val s =  (appStore.resultState().skip(1) as Observable<Result<Unit, ApiException>>).share()
        s.errorsOf().subscribeBy(onNext = ::onError).addTo(disposables)

        s.successValuesOf().subscribeBy {
            loadingSubject.accept(false)
            completionSubject.accept(Unit)
        }.addTo(disposables) //broadcasts done

        appStore.resultEvents().share().run {

            errorsOf().subscribeBy(onNext = this@OneStopViewModel::onError).addTo(disposables)

            successValuesOf().subscribeBy { retrySubject.accept(Unit) }.addTo(disposables)

        }
    }

    override fun onCleared() {
        disposables.dispose()
        repository.clear()
    }

    /** A failed step stops the progress and shows its error. */
    private fun onError(error: ApiException) {
        loadingSubject.accept(false)
        apiErrorSubject.accept(error)
    }
}
