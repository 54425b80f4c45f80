package app.review

import app.result.Result
import jp.telrelia.app.model.review.ProductReviewListResponseInterface

/**
 * Turns a fetched page of a product's reviews into [ProductReviewAction.Loaded]; [request] is true
 * for the next page of the list shown.
 */
class ProductReviewListMapper(val request: Boolean) : (ProductReviewListResponseInterface) -> ProductReviewAction {
    override fun invoke(response: ProductReviewListResponseInterface): ProductReviewAction =
        ProductReviewAction.Loaded(Result.Success(response), request)
}

/** The next-page use of the same mapping. */
typealias ProductReviewPagingMapper = ProductReviewListMapper
