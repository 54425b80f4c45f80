/*
 * Converts upstream values into the types that downstream code consumes, with sourceId choosing
 * the conversion and p1 cast to that branch's input type, so a mismatch throws ClassCastException.
 */
package app.belrora

import actions.ShopAction
import app.callbacks6.SearchFragment
import app.certificate.DonationCertificateState
import app.config.HomeState
import com.gojuno.koptional.Optional as Event
import app.product.view.ReviewRow
import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.api.news.NewsApiResponseInterface
import jp.telrelia.app.api.onestop.SaveOneStopRequestApiResult
import jp.telrelia.app.model.home.HomeResponseInterface
import jp.telrelia.app.model.notification.NewsPageItem
import jp.telrelia.app.model.review.ReviewListPaging

class ResultMapper(
    val sourceId: Int
) : (Any) -> Any {
    override fun invoke(p1: Any): Any = when (sourceId) {
        0 -> p1 as Boolean
        // Unwraps four levels of nested pairs, innermost first, into the five constructor
        // arguments in order.
        1 -> with(p1 as Pair<Pair<Pair<Pair<List<String>, Boolean>, String>, String>, String>) {
            SearchFragment.SuggestionResult(
                first.first.first.first,
                first.first.first.second,
                first.first.second,
                first.second,
                second
            )
        }
        2 -> with(p1 as HomeResponseInterface) {
            HomeState.Loaded(this)
        }
        3 -> with(p1 as Boolean) {
            ShopAction.SetSalaryWarningHiddenFlag(this)
        }
        4 -> with(p1 as SaveOneStopRequestApiResult) {
            // A missing result or detail throws ApiUnknownError, which turns an empty response
            // into an error.
            this.result?.detail ?: throw ApiUnknownError("no result")
        }
        5 -> with(p1 as Event<ReviewListPaging> ) {
            // An empty optional or a null item list yields an empty list; the nested item lists
            // are flattened into one row per item.
            component1()
                ?.itemsList
                .orEmpty()
                .flatten()
                .map {
                    ReviewRow.ReviewListItem(it)
                }
        }
        6 -> with (p1 as DonationCertificateState.Success) {
            this.result
        }
        else -> with(p1 as Pair<NewsApiResponseInterface, Int>) {
            // Takes the maximum page and the items from the response, and the page number from the
            // pair's second value.
            NewsPageItem(
                first.maxPage,
                second,
                first.newsItemList
            )
        }
    }
}
