package app.functions

import androidx.lifecycle.ViewModel
import app.donation.DonationRepository
import app.settings.SettingsStore
import com.jakewharton.rxrelay2.BehaviorRelay as ValueRelay
import app.events.HomeViewModelContract as AppStore
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class HomeViewModel internal constructor(
    appStore: AppStore,
    private val actionCreator: DonationRepository?,
    private val settingsStore: SettingsStore
) : ViewModel() {
    private val disposables = CompositeDisposable()
    private val appStore: AppStore = appStore
    val tabsSubject: ValueRelay<List<HomeTabItem>> = ValueRelay.create()

    /**
     * Each homeTabs emission becomes the pager's items (MultiMapFunction kind 2: none before any
     * list, the empty slot for an empty list, else one Content a tab) until onCleared.
     */
    init {
        appStore
            .homeTabs()
            .map { homeTabs -> app.callbacks3.MultiMapFunction(2)(homeTabs) as List<HomeTabItem> }
            .subscribe(tabsSubject)
            .addTo(disposables)
    }

    override fun onCleared() {
        // Stops forwarding tab lists once the ViewModel is cleared.
        disposables.dispose()
    }
}
