package app.onestop2

import actions.LongToIdFunction
import actions.OneStopStore
import android.os.SystemClock
import androidx.lifecycle.ViewModel
import app.api.flow.ApiMapper
import app.callbacks5.ActionDispatcherB
import app.events.HomeViewModelContract
import app.mapper.TokyoZone
import app.mapper.successValuesOf
import app.mapper.RxUtils
import app.result.Result
import io.reactivex.Observable
import jp.telrelia.app.api.error.ApiException
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import jp.telrelia.app.model.onestop.OneStopApplicationStartDateTimeInterface
import org.threeten.bp.ZonedDateTime
import actions.OneStopAction
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.api.mapToApiResult
import jp.telrelia.app.model.ninsho.NinshoPersonalConfirmResponseInterface
import jp.telrelia.app.model.ninsho.NinshoCertBasicInfoInterface
import jp.telrelia.app.model.onestop.ninsho.OneStopNinshoApplyParamInterface

class OneStopViewModel(
        val repository: OneStopStore,
        val appStore: HomeViewModelContract
) : ViewModel() {
    val disposables = CompositeDisposable()
    val sessionTimestamps = BehaviorRelay.create<ArrayList<Long>>()
    val queryRelay = BehaviorRelay.create<String>()
    val profileRelay = PublishRelay.create<Unit>()
    /** The years of the orders being applied for, set by the order step for the loading step. */
    val dateList = BehaviorRelay.create<List<Long>>()
    /** The order step's state: loading, and the orders checked for the application. */
    val selectionState = BehaviorRelay.create<app.ui.fragment.SelectionState>()
    var selectedOrderIds: Set<Long> = emptySet()

    fun updateSelectionState(state: app.ui.fragment.SelectionState) {
        selectionState.accept(state)
    }
    /** The application's year and shop, set by the activity: the session the card scan and loading steps send. */
    var year: String
        get() = lastSessionMessage ?: ""
        set(value) { lastSessionMessage = value }
    var shopId: Long
        get() = lastSessionElapsed
        set(value) { lastSessionElapsed = value }
    var lastSessionElapsed: Long = 0L
    var lastSessionMessage: String? = null

    /** The apply request's inputs: the session's year, shop, orders, and the agent's ric. */
    val applyId: String? get() = lastSessionMessage
    val userId: Long get() = lastSessionElapsed
    val donationIds: BehaviorRelay<ArrayList<Long>> get() = sessionTimestamps
    val signedData: BehaviorRelay<String> get() = queryRelay
    /** The apply param the server returned, and the scanned card's info, for the apply step. */
    val applyParam = BehaviorRelay.create<OneStopNinshoApplyParamInterface>()
    val scanResult = BehaviorRelay.create<NinshoCertBasicInfoInterface>()

    fun updateApplyParam(param: OneStopNinshoApplyParamInterface) = applyParam.accept(param)

    fun updateScanResult(result: NinshoCertBasicInfoInterface) = scanResult.accept(result)

    /** The input step is done; the activity shows the confirmation screen. */
    val confirmationEvents = PublishRelay.create<Unit>()

    fun moveToConfirmation() = confirmationEvents.accept(Unit)

    /** The loading step's session token: the shop of the application. */
    val lastSessionToken: Long get() = lastSessionElapsed

    /** Saves the application; the result reaches the store as SetOneStopRequestSavedResult. */
    fun saveRequest(response: NinshoPersonalConfirmResponseInterface, year: String, shopId: Long,
                    orderIds: ArrayList<Long>, startDateTime: OneStopApplicationStartDateTimeInterface) {
        repository.orderStore.saveOneStopRequest(response, year, shopId, orderIds, startDateTime)
            .mapToApiResult()
            .subscribeOn(Schedulers.io())
            .map { OneStopAction.SetOneStopRequestSavedResult(it) }
            .subscribe { action -> repository.dispatcher.dispatch(action) }
            .addTo(repository.disposables)
    }

    init {
        // queryRelay is a BehaviorRelay, so a late subscriber still gets the latest mapped query.
        @Suppress("UNCHECKED_CAST")
        (appStore.observeActions() as Observable<Result<Any, ApiException>>)
            .successValuesOf()
            .map { ApiMapper(6)(it) as String }
            .subscribe(queryRelay)
            .addTo(disposables)

        appStore.sessionUpdates()
            .subscribe { ActionDispatcherB(6, this)(it) }
            .addTo(disposables)

        appStore.profileEvents()
            .map { Unit }
            .subscribe(profileRelay)
            .addTo(disposables)
    }

    /**
     * Once disposed, the CompositeDisposable also disposes anything added to it later.
     */
    override fun onCleared() {
        disposables.dispose()
        repository.clear()
    }

    /** Every user action on a one-stop screen extends the session. */
    fun onUserAction() = refreshSessionTimeout()

    /** Checking an order on the order select step is a user action too. */
    fun onOrderSelectionClick() = refreshSessionTimeout()

    /**
     * セッション時間をリフレッシュする
     */
    fun refreshSessionTimeout() {
        // elapsedRealtime is monotonic and keeps counting through sleep, so changes to the wall
        // clock cannot move the expiry.
        val now = SystemClock.elapsedRealtime()
        // Extends only when no expiry is set or it has not passed yet; a session that has already
        // expired is not revived.
        val currentExpireAt = RxUtils.currentValue(appStore.sessionExpireAt()) as Long?
        if (currentExpireAt == null || currentExpireAt >= now) {
            // 30分延長する
            val expireAt = now + 1800000L
            // For example, now = 5,000 ms gives an expiry of 1,805,000 ms. The subscription is
            // held in the repository's disposables, not in this view model's.
            Single.just(expireAt)
                .map(LongToIdFunction)
                .subscribe { action -> repository.dispatcher.dispatch(action) }
                .addTo(repository.disposables)
        }
    }

    /**
     * セッション切れがチェックしている
     */
    fun isSessionExpired(): Boolean {
        // The application start time is checked first. The elapsed-time expiry is read only when
        // that check does not report a timeout.
        val now = ZonedDateTime.now(TokyoZone.zone)
        var expired = (RxUtils.currentValue(appStore.applicationStartDateTime()) as OneStopApplicationStartDateTimeInterface?)
            ?.run { isSessionTimeOut(now) } ?: false
        // A missing value on either side counts as not expired.
        if (!expired) {
            expired = (RxUtils.currentValue(appStore.sessionExpireAt()) as Long?)
                ?.run { SystemClock.elapsedRealtime() > this } ?: false
        }
        return expired
    }
}
