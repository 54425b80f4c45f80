/*
 * Builds the acceptance state for the checklist screen from the app store's term responses and the
 * stored term update date. In init, each response is wrapped as a result and shared, then split
 * three ways: success values paired with the first update-date event through AcceptanceCombiner,
 * errors, and every result. startLoading then asks the repository's pin store for the update date
 * on a background thread. The relays expose state and one-shot events, and onCleared ends the
 * subscriptions.
 */
package app.checklist

import actions.ActionDispatchErrorSwitch
import actions.OneStopStore
import androidx.lifecycle.ViewModel
import app.api.mapper.ResultPredicate
import app.calendar.listeners.ResultConsumer
import app.callbacks3.ReactiveFunctionAdapter
import app.events.HomeViewModelContract
import app.mapper.RxObservables
import com.gojuno.koptional.Optional as Event
import app.belrora.ClickActionCallback
import app.belrora.BelroRaCallback
import app.searchmap.ActionHandler
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.onestop.OneStopTermResponseInterface
import jp.telrelia.app.model.onestop.OneStopTermUpdateDateInterface
import result.ResultObservables

class CheckListViewModel constructor(
    val repository: OneStopStore,
    appStore: HomeViewModelContract
) : ViewModel() {

    val disposables = CompositeDisposable()
    var accepted: Boolean = false
    val store: HomeViewModelContract = appStore

    /**
     * BehaviorRelays replay their latest value to new subscribers, while the PublishRelays below
     * only reach current subscribers.
     */
    val checkListItems : BehaviorRelay<List<CheckListItem>> = BehaviorRelay.create<List<CheckListItem>>()
    val footerItem : BehaviorRelay<CheckListItem.FooterItem> = BehaviorRelay.create<CheckListItem.FooterItem>()
    val navigation = PublishRelay.create<Unit>()
    val snackbarEvents : PublishRelay<Unit>  = PublishRelay.create<Unit>()

    val loading : BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    val error : BehaviorRelay<ApiException> = BehaviorRelay.create<ApiException>()

    init {

        // skip(1) drops the store's first emission. share() lets the three subscriptions below use
        // one upstream subscription.
        val appSt = ResultObservables.toResult<OneStopTermResponseInterface>(appStore.oneStopTermResponses().skip(1)).share()

        // Emits only once both sources have emitted, and take(1) fixes the date to the first
        // event. For example, two later responses give two Booleans, both checked against that one
        // date.
        Observable.combineLatest(
            RxObservables.successValuesOf(appSt),
            (appStore.termUpdateDateEvents() as Observable<Event<OneStopTermUpdateDateInterface>>).take(1),
            AcceptanceCombiner<OneStopTermResponseInterface, Event<OneStopTermUpdateDateInterface>, Boolean>()
        ).subscribeBy(
                onNext = ActionHandler(4, this)::invoke
            ).addTo(disposables)

        RxObservables.errorsOf(appSt).subscribeBy(
            onNext = ClickActionCallback(7, this)::invoke
        ).addTo(disposables)

        appSt.subscribeBy(
            onNext = BelroRaCallback(8, this)::invoke
        ).addTo(disposables)
        startLoading()
    }

    /** Loads the date of the terms the user last accepted. */
    fun startLoading() {
        val pinStoreObservable = repository.pinStore.getTermUpdateDate()


        // The subscription goes into repository.disposables, not this ViewModel's, so
        // disposables.dispose() in onCleared does not end it. The !! fails on a null value.
        pinStoreObservable
            .subscribeOn(Schedulers.computation())
            .map(ReactiveFunctionAdapter(6) { ResultPredicate(1)(it!!) })
            .subscribe(ResultConsumer(2, ActionDispatchErrorSwitch(0, repository.dispatcher)))
            .addTo(repository.disposables)
    }



    override fun onCleared() : Unit {
        disposables.dispose()
        repository.clear()
    }
}
