package app.functions

import androidx.lifecycle.ViewModel
import app.donation.DonationRepository
import app.history.BrowsingHistoryActionCreator
import app.relay.ValueRelay
import app.events.HomeViewModelContract as AppStore
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class HomeViewModel internal constructor(
    appStore: AppStore,
    private val actionCreator: DonationRepository?,
    private val browsingHistoryActionCreator: BrowsingHistoryActionCreator
) : ViewModel() {
    private val disposables = CompositeDisposable()
    private val appStore: AppStore = appStore
    val tabsSubject: ValueRelay<List<HomeTabItem>> = ValueRelay()

    /**
     * Each homeTabs emission is wrapped into Content items and pushed to tabsSubject until
     * onCleared.
     */
    init {
        appStore
            .homeTabs
            .map { homeTabs -> homeTabs.map { HomeTabItem.Content(it) } }
            .subscribe(tabsSubject)
            .addTo(disposables)
    }

    override fun onCleared() {
        // Stops forwarding tab lists once the ViewModel is cleared.
        disposables.dispose()
    }
}
