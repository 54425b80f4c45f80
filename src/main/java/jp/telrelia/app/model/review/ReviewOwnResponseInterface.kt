/*
 * One page of review items plus page and overall item counts, consumed by the paging model.
 */
package jp.telrelia.app.model.review

interface ReviewOwnResponseInterface {
    /**
     * レビュー一覧
     */
    val reviewList: List<ReviewOwnProductItemInterface>

    /**
     * 最大ページ数
     */
    val maxPage: Int

    /**
     * 全件数
     */
    val totalCount: Int
}
