package app.donation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import app.dialog.BaseFragment
import io.reactivex.Observable

/**
 * Base of [DonationHistoryFragment]: the app's lifecycle-aware fragment, under the name the screen extends.
 */
abstract class DonationBaseFragment : BaseFragment() {

    /** The screen's view models come from the application's Hilt view model map. */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        jp.telrelia.app.StartInjection.viewModelFactory(this, super.getDefaultViewModelProviderFactory())

    /** True while the fragment is resumed and its user-visible hint is set. */
    fun visibilityChanges(): Observable<Boolean> = combinedVisible

    /** The fragment's lifecycle events, from subscription on. */
    val lifecycleEvents: Observable<Lifecycle.Event> = Observable.create { emitter ->
        val observer = LifecycleEventObserver { _, event -> emitter.onNext(event) }
        lifecycle.addObserver(observer)
        emitter.setCancellable { lifecycle.removeObserver(observer) }
    }
}
