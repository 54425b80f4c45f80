/*
 * Callback for the "loading_failed" fragment result; the request key and the bundle are not read.
 */
package app.checklist

import android.os.Bundle
import app.mapper.observeOnMain
import io.reactivex.rxkotlin.addTo

// Restarts loading once the fragment is in the foreground again.
class LoadingFailedHandler(val fragment: OnestopPrepareFragment) : (String, Bundle) -> Unit {

    override operator fun invoke(requestKey: String, result: Bundle) {

        // Waits for the first true from visible, then restarts loading on the main thread; the
        // subscription is bound to the fragment's lifecycle and also held in its disposables.
        fragment.visible
            .filter { it }.take(1)
            .observeOnMain()
            .compose(fragment.bindToLifecycle())
            .subscribe { fragment.viewModel.startLoading() }
            .addTo(fragment.disposables)
    }
}
