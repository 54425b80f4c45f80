/*
 * Lists the review sort orders, each pairing a numeric value with the string resource for its
 * label.
 */
package jp.telrelia.app.model.review

import jp.telrelia.app.R

enum class ReviewListSort(val value: Int, val labelRes: Int) {
    NEWER(1, R.string.sort_review_list_newer),
    OLDER(2, R.string.sort_review_list_older),
    REVIEW_HIGHER(3, R.string.sort_review_list_review_higher),
    REVIEW_LOWER(4, R.string.sort_review_list_review_lower),
}
