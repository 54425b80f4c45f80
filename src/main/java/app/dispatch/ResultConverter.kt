/*
 * Converts paging models, API results and small containers into display values or counts, with
 * `kind` choosing the conversion. Every branch casts the input first, so a mismatched kind and
 * input throws `ClassCastException`. Branches 2 and 4 throw `ApiUnknownError` when the response
 * lacks a result detail.
 */
package app.dispatch

import app.certificate.DonationCertificateState
import com.gojuno.koptional.Optional as Event
import app.product.view.ReviewRow.ProductReviewListReviewItem as ReviewContentItem
import app.repo.favorite.SearchResult
import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.api.onestop.SaveOneStopRequestApiResult
import jp.telrelia.app.api.password.strength.PasswordStrengthApiResponse
import jp.telrelia.app.model.donationhistory.TelreliaDonationHistoryListPaging
import jp.telrelia.app.model.favorite.FavoritePageItem
import jp.telrelia.app.model.favorite.FavoriteResponseInterface
import jp.telrelia.app.model.review.ProductReviewListPaging

class ResultConverter(val kind: Int) : (Any?) -> Any? {
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                val it = obj as ProductReviewListPaging
                // Flattens the pages of review rows, drops null entries and wraps each remaining
                // review. For example, [[a, null], [b]] becomes [item(a), item(b)].
                return it.itemsList.flatten().filterNotNull().map { ReviewContentItem(it) }
            }

            1 -> {
                val (value) = obj as Event<*>
                // Falls back to 0 both when the Optional is empty and when the paging has no total
                // count.
                return (value as TelreliaDonationHistoryListPaging?)?.totalCount
                    ?: 0
            }

            2 -> {
                val it = obj as SaveOneStopRequestApiResult
                return it.result?.detail ?: throw ApiUnknownError("no result")
            }

            3 -> {
                val it = obj as Map<*, *>
                return it.size
            }

            4 -> {
                val it = obj as PasswordStrengthApiResponse
                return it.result?.detail ?: throw ApiUnknownError("no result")
            }

            5 -> {
                // The cast only asserts that the input is a `Failure`; any other state throws, and
                // a `Failure` always maps to null.
                obj as DonationCertificateState.Failure
                return null
            }

            6 -> {
                val it = obj as Pair<*, *>
                val a = it.first as FavoriteResponseInterface
                // Merges the favorites response with a page number taken from the pair's second
                // element, converted from any `Number` to `Int`.
                return FavoritePageItem(
                    a.favoriteCount,
                    (it.second as Number).toInt(),
                    a.maxPage,
                    a.favoriteItemList
                )
            }

            7 -> {
                val it = obj as SearchResult
                return it.value
            }

            8 -> {
                val it = obj as List<*>
                // True as soon as the list has at least one element, whatever the elements are.
                return (it.isNotEmpty())
            }

            else -> {
                val it = obj as Triple<*, *, *>
                // Keeps only the first element of the triple; a non-`Int` value there throws.
                return (it.first
                        as Int?)
            }
        }
    }
}
