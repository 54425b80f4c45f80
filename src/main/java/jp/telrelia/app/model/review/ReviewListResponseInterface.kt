/*
 * Holds one page of a review list, where both maxPage and totalCount may be null.
 */
package jp.telrelia.app.model.review

interface ReviewListResponseInterface {
    val reviewList: List<ReviewListItemInterface>
    val maxPage: Int?
    val totalCount: Int?
}
