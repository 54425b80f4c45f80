package app.reviewlist

import app.predicate.ReviewListFragment
import app.product.view.ReviewRow

/** Shows the combined rows in the review list's adapter. */
class UiUpdateLambda(private val kind: Int, private val fragment: ReviewListFragment) : (List<ReviewRow>) -> Unit {
    override fun invoke(rows: List<ReviewRow>) {
        fragment.reviewAdapter.items = rows
    }
}
