/*
 * Fetches a server timestamp and decides whether the one-stop application for a product can still
 * proceed. A response dated before the term's closing date is saved to the one-stop repository,
 * with the application start date-time stream handed to ProvisionErrorHandler; a later date ends
 * loading and emits OnlineRequestEnd, and an API error ends loading and is forwarded to
 * errorSubject.
 */
package jp.telrelia.app.ui.onestop

import androidx.fragment.app.u0_2
import androidx.lifecycle.ViewModel

import ci.ProvisionErrorHandler

import app.mapper.errorsOf
import co.valuesOf

import gd.subscribeOnNext

import gi.OnestopErrorType

import he.OneStopRepository
import he.OneStopRepositoryInterface

import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.onestop.OneStopApplicationStartDateTimeInterface
import jp.telrelia.app.model.onestop.OneStopApplicationTerm
import jp.telrelia.app.model.timestamp.TimestampResponseInterface

import com.jakewharton.rxrelay3.BehaviorRelay
import com.jakewharton.rxrelay3.PublishRelay

import io.reactivex.rxjava3.disposables.CompositeDisposable

import app.events.HomeViewModelContract as AppStore

import vc.f0_2

import we.TimestampRepository
import we.TimestampRepositoryInterface

class OneStopTimestampViewModel(repository: TimestampRepository, timestampStore: OneStopRepository, appStore: AppStore) : ViewModel() {
    private val repository: TimestampRepositoryInterface = repository
    private val timestampStore: OneStopRepositoryInterface = timestampStore
    private val disposables = CompositeDisposable()
    private val appStore: AppStore = appStore
    private val store = appStore
    val successSubject = PublishRelay.create<OneStopApplicationStartDateTimeInterface>()
    val errorSubject = PublishRelay.create<ApiException>()
    val resultSubject = PublishRelay.create<OnestopErrorType.OnlineRequestEnd>()
    val loadingSubject = BehaviorRelay.createDefault(false)

    override fun onCleared() {
        disposables.dispose()
        repository.clear()
    }

    fun requestTimestamp(productId: Int) {
        val term = OneStopApplicationTerm(productId)
        // Both result subscriptions are made before repository.getTimestamp() runs at the end, so
        // a response emitted during that call already has listeners.
        val result = f0_2(store.timestampResult()).u()

        disposables.add(subscribeOnNext(valuesOf(result)) { response: TimestampResponseInterface ->
            val dateTime = response.timestamp
            val now = dateTime.toLocalDate()
            // Only the date part of the server timestamp is compared, so the time of day has no
            // effect.
            if (term.isBeforeClosingDate(now)) {
                // Attached before saveTimestamp runs, so it is already subscribed when the store
                // is written.
                disposables.add(
                    subscribeOnNext(
                        f0_2(u0_2.h(appStore.oneStopApplicationStartDateTime().v(1L))),
                        ProvisionErrorHandler(this)
                    )
                )
                timestampStore.saveTimestamp(dateTime)
            } else {
                // loadingSubject is reset here and on error but not in the branch above.
                loadingSubject.accept(false)
                resultSubject.accept(OnestopErrorType.OnlineRequestEnd)
            }
        })

        disposables.add(subscribeOnNext(errorsOf(result)) { error: ApiException ->
            loadingSubject.accept(false)
            errorSubject.accept(error)
        })

        loadingSubject.accept(true)
        repository.getTimestamp()
    }
}
