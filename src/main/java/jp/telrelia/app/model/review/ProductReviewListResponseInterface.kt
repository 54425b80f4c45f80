/*
 * Holds one page of a product's reviews, with the page count, total count and product.
 */
package jp.telrelia.app.model.review

interface ProductReviewListResponseInterface {
    val reviewList: List<ReviewContentInterface>
    val maxPage: Int
    val totalCount: Int
    val product: ProductReviewListProductItemInterface
}
