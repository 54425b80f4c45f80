package app.reviewholder

import io.reactivex.functions.Function
import jp.telrelia.app.model.review.ProductReviewListResponseInterface

/** A product review list request's state on the loader: not loaded yet, or a page that came back. */
sealed class ProductReviewLoadState {
    object Initial : ProductReviewLoadState()

    /** [isNextPage] false starts the list over from [response]; true appends it. */
    data class Loaded(val response: ProductReviewListResponseInterface, val isNextPage: Boolean) : ProductReviewLoadState()
}

/** Turns a review page response into the loader state, as a first page or a next page. */
class LoadStateMapper(private val isNextPage: Boolean) : Function<ProductReviewListResponseInterface, ProductReviewLoadState> {
    override fun apply(response: ProductReviewListResponseInterface): ProductReviewLoadState =
        ProductReviewLoadState.Loaded(response, isNextPage)
}
