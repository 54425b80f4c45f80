/*
 * Deletes an "other" donation history entry by order id and reports the outcome through relays.
 * Each call derives obs from the store's deletion result and sends its success values to
 * deletedEvent and its API errors to errorEvent. A block on obs clears loadingSubject. Only after
 * that does the call ask the navigator to delete. All subscriptions are held in
 * compositeDisposable until onCleared.
 */
package jp.telrelia.app.ui.donationhistory.other

import androidx.lifecycle.ViewModel
import gd.d
import jp.telrelia.app.api.error.ApiException
import com.jakewharton.rxrelay3.BehaviorRelay as b_2
import com.jakewharton.rxrelay3.PublishRelay as c_2
import io.reactivex.rxjava3.disposables.CompositeDisposable as a_2
import navigation.DonationHistoryOtherDeletionNavigator
import rxutil.apiErrors
import rxutil.successValues
import app.events.HomeViewModelContract as AppStore
import vc.f0_2

class DonationHistoryOtherDeletionViewModel(
    private val navigator: DonationHistoryOtherDeletionNavigator,
    private val appStore: AppStore
) : ViewModel() {

    private val compositeDisposable = a_2()

    /**
     * Starts false so observers see a not-loading state before any delete.
     */
    val loadingSubject: b_2<Boolean> = b_2.createDefault(false)

    val deletedEvent = c_2.create<Unit>()

    val errorEvent = c_2.create<ApiException>()

    override fun onCleared() {
        compositeDisposable.dispose()
        navigator.dispose()
    }

    fun deleteOtherDonationHistory(orderId: Long) {
        val obs = f0_2(appStore.otherDonationHistoryDeletionResult)
            .u()
        compositeDisposable.add(
            obs
                .successValues()
                .w(deletedEvent)
        )
        compositeDisposable.add(
            obs
                .apiErrors()
                .w(errorEvent)
        )
        compositeDisposable.add(
            obs
                .d {
                    loadingSubject.accept(false)
                }
        )
        // Set only after the three subscriptions are attached, so the result of this request
        // already has handlers; the block on obs resets it to false.
        loadingSubject.accept(true)
        navigator.delete(orderId)
    }

}
