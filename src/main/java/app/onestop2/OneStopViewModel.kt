package app.onestop2

import actions.ExpiryActionMapper
import actions.OneStopStore
import android.os.SystemClock
import androidx.lifecycle.ViewModel
import app.api.flow.ApiFunction
import app.api.flow.ApiMapper
import app.api.flow.MappingFunction
import app.api.flow.ResponseSubscriber
import app.callbacks5.ActionDispatcherB
import app.ui.ConsumerAdapter
import app.events.HomeViewModelContract
import app.mapper.TokyoZone
import app.mapper.successValuesOf
import app.mapper.valueOrNull
import app.relay.RelayAccept
import app.streams.toValueStream
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import jp.telrelia.app.model.onestop.OneStopApplicationStartDateTimeInterface
import org.threeten.bp.ZonedDateTime

class OneStopViewModel(
        val repository: OneStopStore,
        val appStore: HomeViewModelContract
) : ViewModel() {
    val disposables = CompositeDisposable()
    val sessionTimestamps = BehaviorRelay.create<ArrayList<Long>>()
    val queryRelay = BehaviorRelay.create<String>()
    val profileRelay = PublishRelay.create<Unit>()
    var year: String = ""
    var shopId: Long = 0L
    var lastSessionElapsed: Long = 0L
    var lastSessionMessage: String? = null

    init {
        // queryRelay is a BehaviorRelay, so a late subscriber still gets the latest mapped query.
        appStore.queryResults()
            .successValuesOf()
            .map(ApiFunction(3, ApiMapper(6)))
            .subscribe(queryRelay)
            .addTo(disposables)

        appStore.sessionUpdates()
            .toValueStream()
            .subscribe(ResponseSubscriber(3, ActionDispatcherB(6, this)))
            .addTo(disposables)

        appStore.profileEvents()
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

    /**
     * セッション時間をリフレッシュする
     */
    fun refreshSessionTimeout() {
        // elapsedRealtime is monotonic and keeps counting through sleep, so changes to the wall
        // clock cannot move the expiry.
        val now = SystemClock.elapsedRealtime()
        // Extends only when no expiry is set or it has not passed yet; a session that has already
        // expired is not revived.
        val currentExpireAt = appStore.sessionExpireAt().valueOrNull() as Long?
        if (currentExpireAt == null || currentExpireAt >= now) {
            // 30分延長する
            val expireAt = now + 1800000L
            // For example, now = 5,000 ms gives an expiry of 1,805,000 ms. The subscription is
            // held in the repository's disposables, not in this view model's.
            Single.just(expireAt)
                .map(MappingFunction(5, ExpiryActionMapper))
                .subscribe(ConsumerAdapter(3, RelayAccept(1, repository.dispatcher)))
                .addTo(repository.disposables)
        }
    }

    /**
     * セッション切れがチェックしている
     */
    fun isSessionExpired(): Boolean {
        // The application start time is checked first. The elapsed-time expiry is read only when
        // that check does not report a timeout.
        val now = ZonedDateTime.L(TokyoZone.ZONE)
        var expired = (appStore.applicationStartDateTime().valueOrNull() as OneStopApplicationStartDateTimeInterface?)
            ?.run { isSessionTimeOut(now) } ?: false
        // A missing value on either side counts as not expired.
        if (!expired) {
            expired = (appStore.sessionExpireAt().valueOrNull() as Long?)
                ?.run { SystemClock.elapsedRealtime() > this } ?: false
        }
        return expired
    }
}
