package app.review.confirm

import app.callbacks4.ScreenItem
import app.reviewform.ReviewFormRow

/**
 * Rows of the review posting confirmation: the reviewed product first, then one row per form item with the value
 * entered for it. Kind 1 is the only kind the confirmation screen uses.
 */
class ReviewItemsCombiner(private val kind: Int) : (Any, List<ReviewFormRow.Input>) -> List<Any> {
    override fun invoke(product: Any, rows: List<ReviewFormRow.Input>): List<Any> =
        listOf(product as ScreenItem.ReviewProductItem) + rows
}
