package app.flux3

import io.reactivex.disposables.CompositeDisposable

/**
 * Base of the action creators: holds the subscriptions of the requests they start, so that
 * clear() cancels every request still under way. When the app token changes (AppTokenObserver),
 * refresh() drops the requests made with the old one.
 */
abstract class BaseActionCreator : app.callbacks5.Refreshable {
    val disposables = CompositeDisposable()

    val compositeDisposable: CompositeDisposable get() = disposables

    fun clear() {
        disposables.clear()
    }

    override fun refresh() = clear()
}
