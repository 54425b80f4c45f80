/*
 * Models the rows of the product list as a sealed set: a product row with an optional ranking and
 * two singleton loading states, each comparable for list diffing.
 */
package app.productlist

import jp.telrelia.app.model.product.ProductListItemInterface
import jp.telrelia.app.model.product.ProductStatus
import jp.telrelia.app.util.DiffUtilAvailable

sealed class ProductListItem : DiffUtilAvailable<ProductListItem> {

  data class ProductItem(@JvmField val product: ProductListItemInterface, val ranking: Int?) : ProductListItem() {
    /**
     * Groups digits with the default locale's separator, so 1234567 becomes 1,234,567 in an
     * English locale.
     */
    val formattedPrice: String
      get() = "%,d".format(product.price)
    val formattedReviewCount: String
      get() = "%,d".format(product.reviewCount)
    fun isOutOfStock(): Boolean {
      return product.status == ProductStatus.OUT_OF_STOCK
    }

    fun isOutOfPeriod(): Boolean {
      return product.status == ProductStatus.OUT_OF_PERIOD
    }

    /**
     * Rows match by product alone, so a change in ranking keeps the row's identity.
     */
    override fun isTheSame(other: ProductListItem): Boolean {
      return other is ProductItem && product == other.product
    }
  }

  object LoadingItem : ProductListItem()

  object LoadingErrorItem : ProductListItem()
  /**
   * This compares whole items, so a ProductItem whose only change is ranking is rebound by the
   * diff.
   */
  override fun isContentsTheSame(other: ProductListItem): Boolean = this == other

  /**
   * For the two singleton objects this is identity, so each matches only itself.
   */
  override fun isTheSame(other: ProductListItem): Boolean = this == other
  /**
   * Returning no payload means any changed row is rebound in full.
   */
  override fun getChangePayload(other: ProductListItem): Any? {
    return null
  }
}
