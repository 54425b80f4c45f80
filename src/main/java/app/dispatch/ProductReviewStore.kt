package app.dispatch

import app.events.HomeViewModelContract
import io.reactivex.Observable
import jp.telrelia.app.model.review.ProductReviewListPaging
import jp.telrelia.app.model.review.ProductReviewListProductItemInterface
import jp.telrelia.app.model.review.ReviewContentInterface

/** The product shown above a review list, with its review count. */
data class ProductReviewSummary(val product: ProductReviewListProductItemInterface?, val totalCount: Int?)

/** The store's product review list as the screen reads it: all loaded reviews and the summary. */
data class ProductReviewListSnapshot(val reviews: List<ReviewContentInterface>, val summary: ProductReviewSummary)

/** Emits the product review list each time the store's paging changes. */
fun HomeViewModelContract.observe(): Observable<ProductReviewListSnapshot> =
    (productReviewListPaging as Observable<*>).map {
        val paging = it as ProductReviewListPaging
        ProductReviewListSnapshot(paging.itemsList.flatten(), ProductReviewSummary(paging.product, paging.totalCount))
    }
