/*
 * Reports a review list's total count and page count, both non-null.
 */
package jp.telrelia.app.model.review

interface ReviewListTotalCountResponseInterface {
    val totalCount: Int
    val maxPage: Int
}
