/*
 * Immutable paging state for product lists, with items kept as a list of pages. newFrom starts
 * over from a first response, and updatingFrom appends a later page. updateErrorOnPaging only
 * flags a failed page request. Each call returns a new instance, so callers must replace their
 * reference with it.
 */
package jp.telrelia.app.model.product

import jp.telrelia.app.model.PagingInterface

/**
 *  商品リストの取得・管理クラス
 * @param itemsList ページング続行の商品要素が存在するリストのリスト
 * @param count 商品リストの一覧の件数
 * @param maxPage 検索で得られる総ページ数
 * @param hasErrorOnPaging ページングのリクエストでエラーが発生するとtrueになる
 * @param isRankingVisible ランキングを表示するかどうか
 */
data class ProductListPaging(
    override val itemsList: List<List<ProductListItemInterface>> = listOf(),
    val count: Int = 0,
    override val maxPage: Int = 0,
    override val hasErrorOnPaging: Boolean = false,
    val isRankingVisible: Boolean = false
) :
    PagingInterface<ProductListItemInterface, ProductListResponseInterface, ProductListPaging> {

    // 現在の商品リストから商品IDのリストを生成
    private val existingProductIdList = itemsList.flatten().map { it.productId }

    /**
     * Starts over with the response's products as the only page. The error flag is cleared, and
     * the count, page total and ranking flag are taken from the response.
     */
    override fun newFrom(result: ProductListResponseInterface): ProductListPaging {
        return ProductListPaging(
            listOf(result.products),
            result.totalCount,
            result.maxPage,
            false,
            result.rankingFlg
        )
    }

    override fun updateErrorOnPaging(): ProductListPaging {
        return copy(hasErrorOnPaging = true)
    }

    /**
     * Adds the response page after dropping any product whose id already appears in an earlier
     * page. For example, pages [[1,2]] plus a response [2,3] gives [[1,2],[3]]. If every product
     * is dropped, an empty page is still appended. The count, maxPage and ranking flag come from
     * the latest response, and the error flag is reset.
     */
    override fun updatingFrom(result: ProductListResponseInterface): ProductListPaging {
        return ProductListPaging(
            (itemsList + listOf(result.products.filterNot { it.productId in existingProductIdList })),
            result.totalCount,
            result.maxPage,
            false,
            result.rankingFlg
        )
    }
}
