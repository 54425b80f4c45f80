/*
 * Converts one value into another, with the conversion chosen by the constructor's type. Favorite
 * responses become FavoriteAddResult and exceptions become failed Results. Triples yield their
 * first element as an Int, history results are unwrapped, checked ids become an optional auth
 * type, and anything else becomes a review product row.
 */
package app.api

import com.gojuno.koptional.Optional as ValueHolders
import app.result.Result
import app.callbacks4.ScreenItem as ReviewOwnProductRow
import app.search.result.SearchResultState

import jp.telrelia.app.model.favorite.FavoriteResponseInterface
import jp.telrelia.app.model.password.reissue.EldeZaAuthType
import jp.telrelia.app.model.review.ReviewOwnProductItemInterface
import jp.telrelia.app.ui.notification.NotificationListActivity

internal class ResultMapper(
    val type: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val p2 = p1 as Pair<FavoriteResponseInterface, Int>
                ActionResult.FavoriteAddResult(p2)
            }
            // The input must be an Exception; any other Throwable or value fails the cast.
            1 -> Result.Failure(p1 as Exception)
            2 -> {
                val href = NotificationListActivity.DEFAULT_ID
                val id = p1 as Triple<*, *, *>
                // Only the first element of the triple is returned, and it must be an Int or null.
                id.first as Int?
            }
            3 -> {
                val list = p1 as SearchResultState.HistoryResult
                list.results
            }
            4 -> {
                // The checked id is the view id of the selected choice.
                val checkedId = p1 as Int
                // An id that matches neither choice gives an empty optional instead of null, so
                // downstream steps still receive an Optional.
                ValueHolders.toOptional(
                    when (checkedId) {
                        2131297238 -> EldeZaAuthType.Telephone
                        2131297130 -> EldeZaAuthType.Secret
                        else -> null
                    },
                )
            }
            else -> ReviewOwnProductRow.ReviewProductItem(p1 as ReviewOwnProductItemInterface)
        }
    }
}
