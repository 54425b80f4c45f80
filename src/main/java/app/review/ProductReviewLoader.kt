package app.review

import app.flux3.ActionRelay
import app.review2.ReviewRepository3
import app.reviewholder.ProductReviewLoadState
import com.jakewharton.rxrelay2.BehaviorRelay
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

    /** The newest first-page request, under the name the review list screen uses. */
    var currentDisposable: Disposable?
        get() = reviewListDisposable
        set(value) { reviewListDisposable = value }

    /** The latest load state; ProductReviewViewModel folds each one into the store's paging. */
    val state: BehaviorRelay<ProductReviewLoadState> = BehaviorRelay.create()

    fun clear() {
        disposables.clear()
    }
}
