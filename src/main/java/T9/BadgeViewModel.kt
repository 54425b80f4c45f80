/*
 * Triggers badge fetches on the main thread, both when the login and active flags are both true
 * and whenever reloadRelay receives a value.
 */
package T9

import app.analytics2.FirebaseAnalyticsDispatcher as Analytics
import H6.BadgeActionCreator
import app.api.flow.ActionCreator
import com.jakewharton.rxrelay2.BehaviorRelay
import app.mapper.observeOnMain
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import app.events.HomeViewModelContract

class BadgeViewModel(
        private val appStore: HomeViewModelContract,
        private val actionCreator: ActionCreator,
        private val badgeActionCreator: BadgeActionCreator,
        private val analytics: Analytics): ViewModel() {
    private val disposables = CompositeDisposable()

    /**
     * Starts as false and is not changed in this class.
     */
    val isLoading = BehaviorRelay.createDefault(false)

    /** Told when a badge reload is asked for (FragmentActionHandler kind 3). */
    val reloadRelay: BehaviorRelay<Boolean> = BehaviorRelay.create()

    init {
        // combineLatest waits until both sources have emitted. After that, every new pair that is
        // still true on both sides fetches again.
        Observables.combineLatest(appStore.isLoggedIn(), appStore.isAppActive())
                .filter { (loggedIn, active) -> loggedIn && active }
                .observeOnMain()
                .subscribe { badgeActionCreator.fetch() }
                .addTo(disposables)
        // The relay is created empty, so nothing fetches until a value is accepted, and true or
        // false both fetch.
        reloadRelay
                .observeOnMain()
                .subscribe { badgeActionCreator.fetch() }
                .addTo(disposables)
    }

    /**
     * actionCreator is cleared before the subscriptions.
     */
    override fun onCleared() {
        actionCreator.clear()
        // Disposing ends both fetch triggers.
        disposables.dispose()
    }
}
