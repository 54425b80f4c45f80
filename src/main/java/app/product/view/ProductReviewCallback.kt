package app.product.view

/**
 * The product review list screen's row callbacks. It is a ShopView, as ReviewListAdapter requires:
 * the error row's retry (handle), a review's helpful toggle and a named product click are passed
 * on to the callbacks below, a review's info icon (hideProgress) to onContactClick; the shop rows this screen
 * never shows do nothing.
 */
interface ProductReviewCallback : ShopView {
    fun onProductClick(productId: Long, productName: String?)

    fun onReviewItemClick(item: ReviewRow.ProductReviewListReviewItem)

    fun onHeaderItemClick(item: ReviewRow.ProductReviewListProductItem)

    fun onRetryClick()

    fun onHelpfulClick(reviewId: Long, helpful: Boolean)

    fun onContactClick()

    override fun handle() = onRetryClick()

    override fun onItemToggled(key: Long, isMarked: Boolean) = onHelpfulClick(key, isMarked)

    override fun onItemNamed(key: Long, name: String?) = onProductClick(key, name)

    override fun hideProgress() = onContactClick()

    override fun navigateToDetail(item: ReviewRow.ReviewOwnItem) {}

    override fun showOrderList(item: ReviewRow.ReviewListItem) {}
}
