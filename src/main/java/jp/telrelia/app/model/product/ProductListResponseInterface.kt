/*
 * Response of a product list API: one page of products with the total count, page count and
 * ranking flag.
 */
package jp.telrelia.app.model.product

/**
 *  商品一覧のAPIレスポンスインタフェース
 */
interface ProductListResponseInterface {
    val products: List<ProductListItemInterface>
    val totalCount: Int
    val maxPage: Int
    val rankingFlg: Boolean
}
