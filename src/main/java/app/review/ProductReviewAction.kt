package app.review

import app.flux2.Action
import app.result.Result
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.review.ProductReviewListResponseInterface

/**
 * Actions of one product's review list, as the store's handlers read them.
 */
sealed class ProductReviewAction : Action {
    /** A page of the product's reviews; request is true when it is the next page of the list shown. */
    class Loaded(val result: Result<ProductReviewListResponseInterface, ApiException>, val request: Boolean) : ProductReviewAction()
}
