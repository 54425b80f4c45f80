/*
 * Keeps one-stop session state: it forwards the store's message results, token updates and timeout
 * events to relays and CheckHandler, and tracks a session deadline on the elapsed-realtime clock.
 * isSessionTimedOut combines that deadline with a wall-clock check of the application start time
 * in AppTimeZone.
 */
package jp.telrelia.app.ui.onestop

import android.os.SystemClock

import androidx.fragment.app.u0_2
import androidx.lifecycle.ViewModel

import co.valuesOf

import com.google.android.gms.internal.vision.z_2

import app.callbacks4.MapFunction

import ef.CheckHandler

import he.OneStopRepository
import he.OneStopRepositoryInterface

import java.util.ArrayList

import jp.telrelia.app.model.onestop.OneStopApplicationStartDateTimeInterface

import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay

import io.reactivex.rxjava3.disposables.CompositeDisposable

import org.threeten.bp.Clock
import org.threeten.bp.ZonedDateTime

import app.events.HomeViewModelContract as AppStore

import wj.AppTimeZone

class OneStopActivityViewModel(repository: OneStopRepository, appStore: AppStore) : ViewModel() {
    private val repository: OneStopRepositoryInterface = repository
    private val disposables = CompositeDisposable()
    private val appStore: AppStore = appStore
    val timestampIds = BehaviorRelay.create<ArrayList<Long>>()
    val messageSubject = BehaviorRelay.create<String>()
    val timeoutSubject = PublishRelay.create<Unit>()

    override fun onCleared() {
        disposables.dispose()
        repository.clear()
    }

    var pendingToken: String? = null
    var lastCheckTime = 0L

    init {
        val message = valuesOf(appStore.oneStopMessageResult()).map(MapFunction(12))
        disposables.add(message.subscribe(messageSubject))

        disposables.add(u0_2.h(appStore.oneStopToken()).subscribe(CheckHandler(7, this)))

        disposables.add(appStore.oneStopTimeout().subscribe(timeoutSubject))
    }

    /**
     * The local deadline holds the current elapsed time: at 5,000,000 ms with no expired deadline
     * stored, the new deadline is 6,800,000 ms. A deadline that has already passed is not
     * extended.
     */
    fun scheduleTimeout() {
        val deadline = SystemClock.elapsedRealtime()
        if (!isExpired(deadline)) {
            // 30 minutes
            repository.setSessionDeadline(deadline + 1800000L)
        }
    }

    /**
     * True only when a stored deadline exists and is strictly earlier than the given time; no
     * stored deadline means not expired.
     */
    fun isExpired(deadline: Long): Boolean {
        val currentDeadline = z_2.h(appStore.oneStopSessionDeadline()) as Long?
        return currentDeadline != null && currentDeadline < deadline
    }

    /**
     * Either check alone is enough; elapsedRealtime counts from boot, so the deadline check
     * ignores changes to the device clock.
     */
    fun isSessionTimedOut(): Boolean {
        val now = ZonedDateTime.now(Clock.system(AppTimeZone.zoneId))

        val applicationStart =
            z_2.h(appStore.oneStopApplicationStartDateTime()) as OneStopApplicationStartDateTimeInterface?
        return (applicationStart != null && applicationStart.isSessionTimeOut(now)) ||
            isExpired(SystemClock.elapsedRealtime())
    }
}
