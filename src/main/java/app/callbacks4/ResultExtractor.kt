/*
 * Pulls one value out of a response or action holder, with the branch chosen by the integer type.
 * Each branch casts first, so the wrong input fails with ClassCastException. Any type outside 0 to
 * 5 instead reports whether an Optional holds a value.
 */
package app.callbacks4

import app.api.ActionResult
import com.gojuno.koptional.Optional as Event
import app.eventutil.hasValue
import app.contents.ContentsActions
import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.api.onestop.OneStopShopListApiResponse
import jp.telrelia.app.model.donationhistory.OtherDonationHistoryRuleDescriptionInterface

internal class ResultExtractor(val type: Int) : (Any?) -> Any? {

    override fun invoke(responseHolder: Any?): Any? {
        return when(type) {
            1 -> {
                val response = (responseHolder as OneStopShopListApiResponse)
                // A null result or null detail throws ApiUnknownError instead of passing null on.
                response.result?.detail ?: throw ApiUnknownError("no result")
            }
            // Types 2 and 5 both return the Boolean unchanged; the cast only rejects other inputs.
            2 -> {
                val response = (responseHolder as Boolean)
                response
            }
            3 -> {
                val actionResult = (responseHolder as ActionResult.FavoriteAddResult)
                // Keeps only the product ids, in the order of the favorite item list.
                actionResult.result.response.favoriteItemList.map{ it.productId }
            }
            4 -> {
                val contentsHolder = (responseHolder as ContentsActions.ContentsHolder)
                contentsHolder.value
            }
            5 -> {
                (responseHolder as Boolean)
            }
            0 -> {
                val contentsListItem = (responseHolder as OtherDonationHistoryRuleDescriptionInterface.ContentsListItem)
                contentsListItem.contents
            }
            else -> {
                (responseHolder as Event<*>).hasValue()
            }
        }
    }

}
