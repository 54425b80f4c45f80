/*
 * Home-screen ViewModel that mirrors a HomeViewModelContract store into relays the UI observes.
 * The init block subscribes to store streams on the main thread through
 * RxObservables.observeOnMain. Each stream is either forwarded straight into a relay or passed to
 * a handler object built from an integer and this view model. Every subscription is added to
 * disposables, which onCleared disposes along with clearing or releasing the action creators.
 * setYear routes a year change through the spinner action creator, whereas resetYearToToday writes
 * yearStore and yearEvent directly.
 */
package app.callbacks5

import actions.CompletableLoader
import actions.OneStopModeLoader
import android.content.Context
import androidx.lifecycle.ViewModel
import app.api.flow.BadgeActionCreator
import app.cache2.LoyaltyRatingViewModel as CustomerLoyaltyRatingActionCreator
import app.callbacks3.BannerItem
import app.config.YearActionCreator
import app.flux3.BaseActionCreator as Database
import app.dispatch.ActivityActionHandler
import app.dispatch.DispatchingCallback
import app.dispatch.ResultHandler
import app.events.HomeViewModelContract
import app.flux2.YearSetter
import app.flux3.AppTokenObserver
import app.functions.DeductionSummary
import app.mapper.RxObservables
import app.model.calendar.DayNumbers
import com.gojuno.koptional.Optional as Event
import com.gojuno.koptional.None as ResetEvent
import app.belrora.ClickActionCallback
import app.belrora.DispatchConsumer
import app.belrora.ViewActionCallback
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.DeepLinkType
import jp.telrelia.app.model.badge.BadgeResponseInterface
import jp.telrelia.app.model.customerloyaltyrating.CustomerLoyaltyRatingResult
import jp.telrelia.app.model.home.HomeDetailInterface
import jp.telrelia.app.model.manage.OneStopModeInterface
import jp.telrelia.app.ui.main.MainEvent
import org.threeten.bp.LocalDate

class HomeViewModel(
    val context: Context,
    val appStore: app.events.HomeViewModelContract,
    val homeActionCreator: YearActionCreator,
    val yearSpinnerActionCreator: YearSetter,
    val pageActionCreator: actions.OneStopModeLoader,
    val badgeActionCreator: BadgeActionCreator,
    val userActionCreator: Database,
    val customerLoyaltyRatingActionCreator: CustomerLoyaltyRatingActionCreator,
    val yearStore: DayNumbers,
    val mainActionCreator: actions.CompletableLoader
) : ViewModel() {

    /**
     * Holds every subscription made in init and is disposed in onCleared.
     */
    val disposables = CompositeDisposable()

    /**
     * BehaviorRelay fields replay their latest value to new subscribers. PublishRelay fields only
     * deliver values accepted after subscription, so late observers miss them.
     */
    val badgeResult: BehaviorRelay<Event<BadgeResponseInterface>> =
        BehaviorRelay.create<Event<BadgeResponseInterface>>()
    val apiErrorResult: BehaviorRelay<Event<Pair<ApiException, Boolean>>> =
        BehaviorRelay.create<Event<Pair<ApiException, Boolean>>>()

    val specialDateState: BehaviorRelay<BannerItem> = BehaviorRelay.create<BannerItem>()
    val oneStopMode: BehaviorRelay<OneStopModeInterface> =
        BehaviorRelay.create<OneStopModeInterface>()
    val isOneStopEnabled: BehaviorRelay<Boolean> = BehaviorRelay.create<Boolean>()
    val oneStopModeSelected: BehaviorRelay<Boolean> = BehaviorRelay.create<Boolean>()
    val donationCertificateApplyModeSelected: BehaviorRelay<Boolean> = BehaviorRelay.create<Boolean>()
    val loyaltyRating: BehaviorRelay<CustomerLoyaltyRatingResult> =
        BehaviorRelay.create<CustomerLoyaltyRatingResult>()
    val year: BehaviorRelay<String> = BehaviorRelay.create<String>()
    val badgeCount: PublishRelay<Int> = PublishRelay.create<Int>()

    val refreshRequested: PublishRelay<Boolean> = PublishRelay.create<Boolean>()
    val homeReturnEvent: PublishRelay<Unit> = PublishRelay.create<Unit>()
    val donateCompleteEvent: PublishRelay<Boolean> = PublishRelay.create<Boolean>()
    val tabSelectEvent: PublishRelay<MainEvent> = PublishRelay.create<MainEvent>()
    val loginRequired: PublishRelay<Unit> = PublishRelay.create<Unit>()

    val yearSpinnerState: PublishRelay<DeductionSummary.ReturnTaskState> =
        PublishRelay.create<DeductionSummary.ReturnTaskState>()

    val showRatingDialog: PublishRelay<Boolean> = PublishRelay.create<Boolean>()

    /**
     * Starts as None, aliased ResetEvent, so subscribers receive an empty Optional at once instead
     * of waiting.
     */
    val homeDetail: BehaviorRelay<Event<HomeDetailInterface>> =
        BehaviorRelay.createDefault(ResetEvent)

    val isLoading: BehaviorRelay<Boolean> = BehaviorRelay.create<Boolean>()
    /** The negation of the store's latest result flag (ActivityActionHandler kind 1). */
    val resultRelay: BehaviorRelay<Boolean> = BehaviorRelay.create<Boolean>()
    val isBadgeVisible: BehaviorRelay<Boolean> = BehaviorRelay.create<Boolean>()
    val yearEvent: BehaviorRelay<String> = BehaviorRelay.create<String>()
    val deepLinkType: BehaviorRelay<DeepLinkType> = BehaviorRelay.create<DeepLinkType>()

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this exists
     * before init subscribes. onCleared releases it.
     */
    val refreshManager = app.flux3.AppTokenObserver(
        listOf(
            badgeActionCreator,
            homeActionCreator
        ), appStore
    )

    var isBadgeLoaded = false
    var isOneStopLoaded = false
    var isYearSelectorOpen = false
    var isContributionLoaded = false

    init {
        val badgeEvents =
            RxObservables.observeOnMain(appStore.badgeResponse())
        // The same variable is reused for each subscription, and each one is added to disposables
        // right after it is created.
        var subscribe: Disposable =
            badgeEvents.subscribe(DispatchingConsumer(0, app.callbacks5.ResultHandler(0, this)))
        subscribe.addTo(disposables)

        val activityEvents =
            RxObservables.observeOnMain(appStore.s0())
        subscribe =
            activityEvents.subscribe(DispatchingConsumer(0, ActivityActionHandler(1, this)))
        subscribe.addTo(disposables)

        val oneStopModeEvents =
            RxObservables.observeOnMain(appStore.oneStopMode().ofType(OneStopModeInterface::class.java))
        subscribe =
            oneStopModeEvents.subscribe(DispatchingConsumer(0, CallbackDispatcher(0, this)))
        subscribe.addTo(disposables)

        val reviewEvents =
            RxObservables.observeOnMain(appStore.R())
        subscribe =
            reviewEvents.subscribe(DispatchingConsumer(0, ViewActionCallback(1, this)))
        subscribe.addTo(disposables)

        // The same s0 stream is subscribed a second time, here through DispatchConsumer with 1
        // rather than DispatchingConsumer, so each item reaches two handlers.
        val apiErrorEvents = RxObservables.observeOnMain(appStore.s0())
        subscribe =
            apiErrorEvents.subscribe(DispatchConsumer(1, HomeCallback(0, this)))
        subscribe.addTo(disposables)

        val ratingEvents =
            RxObservables.observeOnMain(appStore.loyaltyRating().skip(1L))
        subscribe =
            ratingEvents.subscribe(DispatchingConsumer(0, RegistrationCallback(0, this)))
        subscribe.addTo(disposables)

        val refreshEvents =
            RxObservables.observeOnMain(appStore.homeTabs().filter(
                FilterPredicate(0, ClickActionCallback(1, this))
            )).take(1L)
        subscribe =
            refreshEvents.subscribe(DispatchingConsumer(0, ViewActionHandler(0, this)))
        subscribe.addTo(disposables)

        // Relays implement Consumer, so each store value is accepted into the local year relay. If
        // the store returns a different type, the cast throws during construction.
        val yearEvents = RxObservables.observeOnMain(appStore.L1() as BehaviorRelay<String>)
        subscribe =
            yearEvents.subscribe(this.year)
        subscribe.addTo(disposables)

        val oneStopEvents = RxObservables.observeOnMain(appStore.enabledFlag() as BehaviorRelay<Boolean>)
        subscribe =
            oneStopEvents.subscribe(this.isOneStopEnabled)
        subscribe.addTo(disposables)

        val specialDateEvents = RxObservables.observeOnMain(appStore.getBannerItems() as BehaviorRelay<BannerItem>)
        subscribe =
            specialDateEvents.subscribe(this.specialDateState)
        subscribe.addTo(disposables)

        val yearSpinnerEvents =
            RxObservables.observeOnMain(appStore.X() as PublishRelay<DeductionSummary.ReturnTaskState>)
        subscribe =
            yearSpinnerEvents.subscribe(this.yearSpinnerState)
        subscribe.addTo(disposables)

        // Placed on the local declaration, so the unchecked cast warning is suppressed only for
        // this line.
        @Suppress("UNCHECKED_CAST")
        val loyaltyEvents = RxObservables.observeOnMain(appStore.loyaltyRating() as BehaviorRelay<CustomerLoyaltyRatingResult>)
        subscribe =
            loyaltyEvents.subscribe(this.loyaltyRating)
        subscribe.addTo(disposables)

        val homeEvents =
            RxObservables.observeOnMain(appStore.enabledFlag().filter(
                DispatchingCallback(1, ActionDispatcherB(0, this))
            )).take(1L)
        subscribe =
            homeEvents.subscribe(DispatchingConsumer(0, ResultHandler(1, this)))
        subscribe.addTo(disposables)
    }

    /**
     * ViewModel declares onCleared as protected, and public override widens it so code outside the
     * class can call it.
     */
    public override fun onCleared() {
        homeActionCreator.clear()
        disposables.dispose()
        refreshManager.release()
        customerLoyaltyRatingActionCreator.clear()
    }

    fun setYear(year: String) {
        // Compares against the last value mirrored from the store, so reselecting the current year
        // sends nothing. While year has no value, any string is forwarded.
        if (year != this.year.value) {
            yearSpinnerActionCreator.setYear(year)
        }
    }

    fun resetYearToToday() {
        // Takes the current year in the system default zone, stores it in baseMonth and emits its
        // decimal string on yearEvent. The year relay and yearSpinnerActionCreator are not touched
        // here.
        yearStore.baseMonth = LocalDate.now().year
        this.yearEvent.accept(yearStore.baseMonth.toString())
    }
}
