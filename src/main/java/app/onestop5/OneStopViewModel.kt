/*
 * Deletes an order through the repository's API and reports the outcome through relays. loading is
 * true while the request runs, orders emits on success and errors emits the ApiException.
 * loadOrder first subscribes to the app store's deletion result, taking only its next value and
 * sharing it among three subscribers. It then starts the request and dispatches the mapped result
 * to the repository's action relay.
 */
package app.onestop5

import androidx.lifecycle.ViewModel
import app.donationhistory.DeleteOtherItemMapper
import app.donationhistory.DonationHistoryRepository
import app.events.HomeViewModelContract
import app.mapper.errorsOf
import app.mapper.successValuesOf
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.mapToApiResult
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

class OneStopViewModel(
    val repository: DonationHistoryRepository,
    val appStore: HomeViewModelContract
) : ViewModel() {

    private val disposables = CompositeDisposable()

    val loading = BehaviorRelay.createDefault(false)
    val orders: PublishRelay<Unit> = PublishRelay.create()
    val errors: PublishRelay<ApiException> = PublishRelay.create()

    override fun onCleared() {
        disposables.dispose()
        repository.clear()
    }

    fun loadOrder(orderId: Long) {
        // Subscriptions are set up before the request is sent; take(1) ends each after the first
        // result, and share lets all three consumers use one upstream subscription.
        val history = appStore.otherDonationHistoryDeletionResult.take(1).share() as io.reactivex.Observable<app.result.Result<Unit, ApiException>>
        history.successValuesOf()
            .subscribe(orders)
            .addTo(disposables)

        history.errorsOf()
            .subscribe(errors)
            .addTo(disposables)

        history.subscribeBy(
            onNext = { loading.accept(false) }
        ).addTo(disposables)

        loading.accept(true) // ローディングを開始する
        // This subscription is added to repository.disposables rather than this ViewModel's, so
        // disposing disposables alone does not cancel it.
        repository.api.deleteOrder(orderId)
            .subscribeOn(Schedulers.io())
            .mapToApiResult()
            .map(DeleteOtherItemMapper(orderId))
            .subscribe(repository.actionRelay::dispatch)
            .addTo(repository.disposables)
    }
}
