package app.combine

import app.product.view.ReviewRow
import io.reactivex.functions.Function4

/**
 * Builds the review list's rows from the review rows and the empty, refreshing and has-next-page
 * flags: an empty list shows the empty row alone; while a page loads or another page exists a
 * loading row follows the reviews.
 */
class ReviewListCombiner(private val kind: Int) : Function4<List<ReviewRow>, Boolean, Boolean, Boolean, List<ReviewRow>> {
    override fun apply(rows: List<ReviewRow>, empty: Boolean, refreshing: Boolean, hasNextPage: Boolean): List<ReviewRow> =
        when {
            empty -> listOf(ReviewRow.EmptyItem)
            refreshing || hasNextPage -> rows + ReviewRow.LoadingItem
            else -> rows
        }
}
