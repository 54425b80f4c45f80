package app.flux3

import io.reactivex.disposables.CompositeDisposable

/**
 * Base of the action creators: holds the subscriptions of the requests they start, so that
 * clear() cancels every request still under way.
 */
abstract class BaseActionCreator {
    val disposables = CompositeDisposable()

    val compositeDisposable: CompositeDisposable get() = disposables

    fun clear() {
        disposables.clear()
    }
}
