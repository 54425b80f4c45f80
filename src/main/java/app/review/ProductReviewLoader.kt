package app.review

import app.flux3.ActionRelay
import app.review2.ReviewRepository3
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * The product review list's loader (an action creator): ProductReviewViewModel and its refresh
 * listener fetch a product's review pages through [api] and dispatch the result on [resultRelay].
 * [requestDisposable] is the newest next-page request, [reviewListDisposable] the newest first-page
 * one; [disposables] holds every request until [clear].
 */
class ProductReviewLoader(
    val resultRelay: ActionRelay,
    val api: ReviewRepository3
) {
    val disposables = CompositeDisposable()
    var requestDisposable: Disposable? = null
    var reviewListDisposable: Disposable? = null

    fun clear() {
        disposables.clear()
    }
}
