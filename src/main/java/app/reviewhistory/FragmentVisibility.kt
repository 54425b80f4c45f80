package app.reviewhistory

import app.dialog.BaseFragment
import io.reactivex.Observable

/** A brake for the screen's streams: true while the fragment is not shown to the user. */
val BaseFragment.lifecycleObservable: Observable<Boolean> get() = visibilityObservable().map { !it }

/** The posted-review row's product under the name the review history uses. */
val app.product.view.ReviewRow.ReviewOwnItem.reviewOwnProductItem get() = product
