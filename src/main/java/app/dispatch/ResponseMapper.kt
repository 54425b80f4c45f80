/*
 * Holds a set of small conversions, bundled into one function object and selected by `kind`. They
 * unwrap paging models, Optionals, pairs and API responses into the values a stream needs. The
 * API-response branches return the response's `result.detail` or throw `ApiUnknownError`, which
 * surfaces as an error in any stream the mapper runs in.
 */
package app.dispatch

import jp.telrelia.app.model.review.ReviewOwnProductItemInterface
import app.api.ActionResult
import com.gojuno.koptional.Optional as Event
import com.gojuno.koptional.toOptional
import app.review2.ReviewRepository.ReviewContent
import app.review2.ReviewRepository.ReviewOwnProductItem
import app.review2.ReviewRepository.ReviewOwnResponse
import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.api.productlist.ProductListApiResponse
import jp.telrelia.app.api.review.ReviewOwnListApiResponse
import jp.telrelia.app.model.isLoaded
import jp.telrelia.app.model.donationhistory.TelreliaDonationHistoryListPaging
import jp.telrelia.app.model.review.ProductReviewListPaging

class ResponseMapper(val kind: Int) : (Any?) -> Any? {
    /**
     * Each branch casts `obj` to the input it expects, so a wrong input type throws
     * `ClassCastException`.
     */
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                val it = obj as ProductReviewListPaging
                // `toOptional` turns a null `totalCount` into an empty Optional instead of null.
                return it.totalCount.toOptional()
            }

            // Kind 1 yields false when the Optional is empty or the paging is not loaded.
            // Otherwise it is true unless the count is exactly zero: a count of 0 gives false,
            // while 5 or an unknown (null) count gives true.
            1 -> {
                val (value) = obj as Event<*>
                val paging = value as TelreliaDonationHistoryListPaging?
                return if (paging == null || !paging.isLoaded) false else {
                    val totalCount = paging.totalCount
                    totalCount == null || totalCount != 0
                }
            }

            2 -> {
                val it = obj as Boolean
                return it
            }

            3 -> {
                val it = obj as Pair<*, *>
                return (it.first)
            }

            4 -> {
                val it = obj as ProductListApiResponse
                // A missing `result` or `detail` throws rather than returning null.
                return it.result?.detail ?: throw ApiUnknownError("no result")
            }

            5 -> {
                val it = obj as ReviewOwnListApiResponse
                val result = it.result?.detail ?: throw ApiUnknownError("no result")
                // Rebuilds each API review entry as a `ReviewOwnProductItem`, carrying the list's
                // total count and max page alongside.
                return ReviewOwnResponse(
                    result.reviewList.mapTo(ArrayList<ReviewOwnProductItemInterface>()) {
                        ReviewOwnProductItem(
                            if (it.reviewId != null && it.reviewTitle != null && it.comment != null && it.recommendLevel != null && it.createDate != null && it.reviewerName != null) ReviewContent(
                                it.reviewId!!,
                                it.reviewTitle!!,
                                it.comment!!,
                                it.recommendLevel!!,
                                it.createDate!!,
                                it.reviewerName!!
                            ) else null,
                            it.reviewStatus,
                            it.productId,
                            it.name,
                            it.mainListImage,
                            it.shopId,
                            it.shopName,
                            it.orderDetailId,
                            it.price,
                            it.favoriteFlg
                        )

                    },
                    result.totalCount,
                    result.maxPage
                )
            }

            6 -> {
                val it = obj as ActionResult.FavoriteRemoveResult
                val list = it.result.first.favoriteItemList
                // Reads the first element of the result pair and returns only the product ids of
                // the favorite items, in list order.
                return list.map { it.productId }
            }

            else -> {
                // Like kind 2, the fallback for every unlisted kind returns the input unchanged as
                // a Boolean.
                val it = obj as Boolean
                return it
            }
        }
    }
}
