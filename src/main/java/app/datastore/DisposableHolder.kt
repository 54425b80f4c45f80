package app.datastore

import app.flux2.Action
import app.flux3.ActionRelay
import app.review2.ReviewRepository
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * The review history's requests (the DI module builds it from the dispatcher and the review repository): [api] makes them, their actions go to [dispatcher], and the one
 * in flight ([requestDisposable]) is cancelled before the next starts or when the screen goes.
 */
class DisposableHolder @Inject constructor(
    val dispatcher: ActionRelay,
    val api: ReviewRepository
) : Action, app.callbacks5.Refreshable {
    var requestDisposable: Disposable? = null
    val disposables = CompositeDisposable()

    /** Cancels the request in flight, if any. */
    fun cancelRequest() {
        requestDisposable?.dispose()
        requestDisposable = null
    }

    /** A new app token makes the running request stale: it is cancelled. */
    override fun refresh() = cancelRequest()

    fun dispose() {
        disposables.clear()
        requestDisposable = null
    }
}
