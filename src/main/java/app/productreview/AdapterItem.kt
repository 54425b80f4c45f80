package app.productreview

import jp.telrelia.app.model.review.ProductReviewListProductItemInterface

/** The rows of a product's review list; ValueExtractor builds the summary row from the paging. */
sealed class AdapterItem {
    data class ProductSummaryItem(val product: ProductReviewListProductItemInterface, val totalCount: Int) : AdapterItem()
}
