/*
 * Holds the donation screen's state built from the store's streams: a balance label source, the
 * donation count, a badge count and loading flags. Both subscriptions made in init go into
 * disposables, which onCleared disposes. Donation paging updates count through ScreenStateHandler
 * kind 0, and badge emissions go to MultiActionFunction kind 1.
 */
package app.donation

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.callbacks4.MultiActionFunction
import app.events.HomeViewModelContract
import app.mapper.RxObservables
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class ScreenViewModel(appStore: HomeViewModelContract, val resources: Resources) : ViewModel() {
    val disposables = CompositeDisposable()

    /**
     * All three properties refer to the same store object.
     */
    val appStore = appStore
    val appStoreRef = appStore
    val appStoreCopy = appStore

    @JvmField
    val user = RxObservables.wrapAsSource(appStore.user())
    val isLoading = MutableLiveData(false)
    @JvmField
    val isLoadingLive = isLoading
    val isLoadingRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    val isLoadingState = MutableLiveData(false)
    @JvmField
    val isLoadingStateLive = isLoadingState
    @JvmField
    val items = RxObservables.wrapAsSource(appStore.countResult().map(
            ResultMapper(0, ScreenEventHandler(0, this))
    ))
    val count = MutableLiveData<Int?>(null)
    @JvmField
    val countLive = count

    val badgeCount = MutableLiveData<Int?>(null)
    @JvmField
    val badgeCountLive = badgeCount

    init {
        // This subscription keeps running until onCleared disposes it.
        appStore.donationHistoryPaging().subscribeBy (
                onNext = { ScreenStateHandler(0, this)(it) }
        ).addTo(disposables)

        appStore.badge().subscribeBy(onNext = { MultiActionFunction(1, this)(it) })
        .addTo(disposables)
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
