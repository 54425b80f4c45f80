/*
 * Holds the relays a one-stop application screen observes and drives two flows: applying a start
 * date and loading orders. applyDate either raises progress, waits for the next start time in the
 * app store and dispatches a StartDateTime action through actions.dispatcher, or, for a closed
 * term, disables applying and emits navigation. The init block lowers progress when a start time,
 * an error or a navigation event arrives, so progress raised by applyDate stays true until one of
 * those relays emits. loadOrders splits one timestamp response into success and error handlers and
 * fetches orders through orderSource.
 */
package app.onestop2

import androidx.lifecycle.ViewModel
import app.callbacks4.MapFunction
import app.callbacks4.MultiActionFunction
import app.callbacks4.OneStopTimestampFunction
import app.callbacks5.DispatchFunction
import app.callbacks5.DispatchingConsumer
import app.donation.ScreenStateHandler
import app.events.HomeViewModelContract
import app.flux3.ActionRelay
import app.functions.LambdaConsumer
import app.mapper.RxObservables
import app.onestop.error.OneStopErrorType
import app.rx.toV2Observable
import app.rxresult.errors
import app.rxresult.successValues
import app.schedulers.subscribeOnV2
import jp.telrelia.app.model.onestop.OneStopApplicationStartDateTimeInterface
import jp.telrelia.app.model.onestop.OneStopApplicationTerm
import actions.ActionDispatchRef
import actions.OneStopStore
import actions.StartDateTimeFunction
import app.favorite.RegistrationMapper
import brileto.OneStopOrderSource
import brileto.SetTimestampFactory
import jp.telrelia.app.model.onestop.OneStopOrderListItemInterface
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.telrelia.app.api.error.ApiException
import org.threeten.bp.ZonedDateTime

class OneStopApplicationViewModel(
    val orderSource: OneStopOrderSource,
    val actions: OneStopStore,
    val appStore: HomeViewModelContract
) : ViewModel() {

    /**
     * Owns only the subscriptions added with addTo(disposables). The date dispatch and the order
     * fetch go to actions.disposables and orderSource.disposables, so disposing this does not
     * cancel them.
     */
    private val disposables = CompositeDisposable()

    private val appStoreRef = appStore

    /**
     * Starts false; applyDate sets it false again when the chosen date is past the term's closing
     * date.
     */
    val isApplyEnabled: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    /**
     * Publish relays replay nothing, so a subscriber attached after an emission misses it.
     */
    val startDateTimes = PublishRelay.create<OneStopApplicationStartDateTimeInterface>()
    val messages = PublishRelay.create<String>()
    val errors = PublishRelay.create<ApiException>()
    val navigation = PublishRelay.create<OneStopErrorType.ErrorGroupNone>()
    /** The start dates chosen for the application (startDateTimes). */
    val startDates: PublishRelay<OneStopApplicationStartDateTimeInterface> get() = startDateTimes
    /** Whether this view model has a request running; its requests are dispatched, so it stays false. */
    val isLoading: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    /** The start time of the application, once the chosen date is set. */
    val startDateTime: PublishRelay<OneStopApplicationStartDateTimeInterface> get() = startDateTimes

    /** True while a chosen date is being set. */
    val progress: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    /** A date action has ended (start time set, or the term closed): the order list is reloaded. */
    val completions: io.reactivex.Observable<Unit> = io.reactivex.Observable.merge(startDateTimes, navigation).map { Unit }

    init {
        // Pairs with progress.accept(true) in applyDate: the first start time, error or navigation
        // event after that turns progress off. The subscription lives until onCleared.
        io.reactivex.Observable.merge(startDateTimes, errors, navigation).subscribe { progress.accept(false) }.addTo(disposables)
    }

    /**
     * Also disposes orderSource, which holds the order-fetch subscription; actions.disposables is
     * not disposed here.
     */
    override fun onCleared() {
        disposables.dispose()
        orderSource.dispose()
    }


    /**
     * Only the date part of time is compared with the closing date, so the time of day never
     * changes which branch runs.
     */
    fun applyDate(term: OneStopApplicationTerm, time: ZonedDateTime) {
        val localDate = time.toLocalDate()
        if (term.isBeforeClosingDate(localDate)) {
            progress.accept(true)
            // The start time is kept in oneStopApplicationStartDateTime (SetStartDateTime, ShopEventHandler 0): the one set by
            // the dispatch below is taken, not one kept from before.
            val startDateTimes = appStoreRef.oneStopApplicationStartDateTime() as BehaviorRelay<com.gojuno.koptional.Optional<Any>>
            // This subscription has to be made before the dispatch below. The skip count is fixed
            // from hasValue at subscribe time, so subscribing afterwards would skip the new value
            // if the dispatch sets it synchronously.
            startDateTimes.hide()
                .skip(if (startDateTimes.hasValue()) 1L else 0L)  // 最初の値を読み飛ばし、次の値を一件だけ受け取る
                .map { it.toNullable()!! }
                .toV2Observable()
                .take(1)
                .subscribeBy(onNext = ScreenStateHandler(4, this)::invoke).addTo(disposables)
            // The chosen time is wrapped in a StartDateTime action and sent to actions.dispatcher;
            // the subscription belongs to actions.disposables, not to this view model.
            Single.just(OneStopStore.StartDateTime(time))
                .map(MapFunction(3, StartDateTimeFunction as (Any?) -> Any?))
                .subscribe(
                    DispatchingConsumer(
                        4,
                        ActionDispatchRef(
                            1,
                            actions.dispatcher,
                            ActionRelay::class.java,
                            "dispatch",
                            "dispatch(Ljp/telrelia/app/flux/Action;)V",
                            0
                        )
                    )
                )
                .addTo(actions.disposables)
        } else {
            // Progress is not raised in this branch, and the navigation event also feeds
            // completions.
            isApplyEnabled.accept(false)
            navigation.accept(OneStopErrorType.ErrorGroupNone)
        }
    }

    fun loadOrders(termId: Int, orders: List<OneStopOrderListItemInterface>) {
        val term = OneStopApplicationTerm(termId)

        // Only the first response is taken, and share() lets the success and error branches below
        // read it from one upstream subscription while both are attached.
        val calendarSelection = appStore.timestampResponse().take(1).share()
        calendarSelection.successValues()
            .subscribeBy(
                onNext = OneStopTimestampFunction(
                    termId,
                    1,
                    this,
                    term
                )::invoke
            )
            .addTo(disposables)

        calendarSelection.errors()
            .subscribeBy(onNext = MultiActionFunction(7, this)::invoke).addTo(disposables)

        // The order fetch is added to orderSource.disposables rather than to this view model's
        // disposables.
        orderSource.orders
            .get()
            .subscribeOnV2().map(RegistrationMapper(5, SetTimestampFactory))
            .subscribe(LambdaConsumer(4, DispatchFunction(3, orderSource.dispatcher)))
            .addTo(orderSource.disposables)
    }
}
