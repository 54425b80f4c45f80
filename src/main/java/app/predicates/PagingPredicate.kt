package app.predicates

import jp.telrelia.app.model.review.ProductReviewListPaging

/** Kind 1: whether the product review list's last next-page request failed. */
class PagingPredicate(val kind: Int) : (Any?) -> Boolean {
    override fun invoke(paging: Any?): Boolean = (paging as ProductReviewListPaging).hasErrorOnPaging
}
