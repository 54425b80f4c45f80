package app.review

import app.product.view.ReviewRow
import com.gojuno.koptional.Optional
import jp.telrelia.app.model.review.ReviewListPaging

/**
 * Turns the store's review paging into list rows, one per loaded review in page order; no paging
 * yet gives no rows.
 */
class ReviewItemMapper(private val kind: Int) : (Optional<ReviewListPaging>) -> List<ReviewRow> {
    override fun invoke(paging: Optional<ReviewListPaging>): List<ReviewRow> =
        paging.toNullable()?.itemsList?.flatten()?.map { ReviewRow.ReviewListItem(it) } ?: emptyList()
}
