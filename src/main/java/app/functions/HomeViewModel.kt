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
     * Each homeTabs emission is wrapped into Content items and pushed to tabsSubject until
     * onCleared.
     */
    init {
        appStore
            .homeTabs()
            .map { homeTabs -> homeTabs.toNullable().orEmpty().map { HomeTabItem.Content(it) } }
            .subscribe(tabsSubject)
            .addTo(disposables)
    }

    override fun onCleared() {
        // Stops forwarding tab lists once the ViewModel is cleared.
        disposables.dispose()
    }
}
