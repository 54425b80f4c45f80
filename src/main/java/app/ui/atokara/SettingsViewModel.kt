/*
 * Turns two appStore streams, after observeOnMain, into relays the settings fragment reads. Values
 * from observeAppState are cast to Boolean and go into loadingRelay, and observeLoading goes
 * straight into stateRelay. Both subscriptions start in init and end in onCleared.
 */
package app.ui.atokara

import androidx.lifecycle.ViewModel
import app.events.HomeViewModelContract
import app.mapper.observeOnMain
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class SettingsViewModel(
    val appStore: HomeViewModelContract
) : ViewModel() {
    private val disposables = CompositeDisposable()

    /**
     * Has no initial value, so subscribers see nothing until observeLoading first emits.
     */
    val stateRelay = BehaviorRelay.create<Boolean>()
    val loadingRelay = BehaviorRelay.createDefault(false)

    init {
        appStore.observeAppState()
            .observeOnMain()
            .subscribe {
                loadingRelay.accept(it as Boolean)
            }
            .addTo(disposables)

        appStore.observeLoading()
            .observeOnMain()
            .subscribe(stateRelay)
            .addTo(disposables)
    }

    override fun onCleared() {
        // dispose, not clear, because a cleared ViewModel is never used again.
        disposables.dispose()
    }
}
