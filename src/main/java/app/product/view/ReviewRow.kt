package app.product.view

import app.dispatch.ProductReviewSummary
import jp.telrelia.app.model.review.ProductReviewListProductItemInterface
import jp.telrelia.app.model.review.ReviewContentInterface
import jp.telrelia.app.model.review.ReviewListItemInterface
import jp.telrelia.app.model.review.ReviewOwnProductItemInterface
import jp.telrelia.app.util.DiffUtilAvailable

/**
 * Diff identity and content use the same test, so a row is either unchanged or replaced, never
 * updated in place.
 */
sealed class ReviewRow : DiffUtilAvailable<ReviewRow> {

    object ErrorItem : ReviewRow()
    object LoadingItem : ReviewRow()
    object EmptyItem : ReviewRow()

    data class ReviewListItem(val review: ReviewListItemInterface) : ReviewRow(), ProductInfo {
        override fun getProductId(): Long = review.productId
        override fun getProductCode(): String? = review.mainListImage
        override fun getPrice(): Int = review.price
        override fun getProductName(): String = review.name
        override fun getShopName(): String = review.shopName

        /**
         * Data rows match by equals of the wrapped model, so any change in it counts as a
         * different row.
         */
        override fun isTheSame(other: ReviewRow): Boolean =
            other is ReviewListItem && review == other.review
    }

    data class ReviewOwnItem(val product: ReviewOwnProductItemInterface) : ReviewRow(), ProductInfo {
        override fun getProductId(): Long = product.productId
        override fun getProductCode(): String? = product.mainListImage
        override fun getPrice(): Int = product.price
        override fun getProductName(): String = product.name
        override fun getShopName(): String = product.shopName

        override fun isTheSame(other: ReviewRow): Boolean =
            other is ReviewOwnItem && product == other.product
    }

    /**
     * Both product and totalCount decide sameness.
     */
    data class ProductReviewListProductItem(val product: ProductReviewListProductItemInterface, val totalCount: Int) : ReviewRow() {
        override fun isTheSame(other: ReviewRow): Boolean =
            other is ProductReviewListProductItem && product == other.product && totalCount == other.totalCount
    }

    data class ProductReviewListReviewItem(val reviewContent: ReviewContentInterface) : ReviewRow() {
        override fun isTheSame(other: ReviewRow): Boolean =
            other is ProductReviewListReviewItem && reviewContent == other.reviewContent
    }

    override fun isContentsTheSame(other: ReviewRow): Boolean = isTheSame(other)

    /**
     * The object rows are singletons, so equals matches each only with itself.
     */
    override fun isTheSame(other: ReviewRow): Boolean = equals(other)

    /**
     * No payload is offered, so a changed row is rebound in full.
     */
    override fun getChangePayload(o: ReviewRow): Any? = null

    companion object {
        /**
         * The product review list's rows: the product header, the reviews, then an error row when
         * the last page failed, a loading row after the reviews while more pages can come or a load
         * runs, or an empty row when nothing is held or loading. Before the first page no loading
         * row shows: the list would keep it in place and open at the end of the page put above it.
         */
        fun build(
            reviews: List<ReviewContentInterface>,
            summary: ProductReviewSummary,
            hasNext: Boolean,
            loading: Boolean,
            error: Boolean
        ): List<ReviewRow> {
            val rows = mutableListOf<ReviewRow>()
            summary.product?.let { rows.add(ProductReviewListProductItem(it, summary.totalCount ?: 0)) }
            reviews.mapTo(rows) { ProductReviewListReviewItem(it) }
            when {
                error -> rows.add(ErrorItem)
                reviews.isEmpty() -> if (!hasNext && !loading) rows.add(EmptyItem)
                hasNext || loading -> rows.add(LoadingItem)
            }
            return rows
        }
    }
}
