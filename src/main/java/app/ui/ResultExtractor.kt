/*
 * Maps one value by kind, casting it first. Kinds 0, 1 and those above 7 return the Boolean. Kinds
 * 2 and 4 return the response's result detail, 3 the card's basic info, 5 the favorite result, 6
 * whether a fragment event is RESUME, and 7 the text as a String. An input of the wrong type
 * throws ClassCastException.
 */
package app.ui

import app.api.ActionResult
import com.trello.rxlifecycle3.android.FragmentEvent
import jp.telrelia.app.api.badge.BadgeApiResponse
import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.api.shopdetail.ShopDetailApiResponse
import jp.telrelia.app.model.onestop.ninsho.OneStopVerifyingScannedCardResult

class ResultExtractor(private val kind:Int): Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when(kind){
            0 -> {
                val b = p1 as Boolean
                b == true
            }
            1 -> {
                p1 as Boolean
            }
            2 -> {
                val result = (p1 as BadgeApiResponse).result
                // A null result or null detail throws ApiUnknownError, so the caller gets an
                // exception, not null.
                result?.detail ?: throw ApiUnknownError("no result")
            }
            3 -> {
                (p1 as OneStopVerifyingScannedCardResult.Success).certBasicInfo
            }
            4 -> {
                val result = (p1 as ShopDetailApiResponse).result
                result?.detail ?: throw ApiUnknownError("no result")
            }
            5 -> {
                (p1 as ActionResult.FavoriteIdResult).result
            }
            6 -> {
                (p1 as FragmentEvent) == FragmentEvent.RESUME
            }
            7 -> {
                (p1 as CharSequence).toString()
            }
            else -> {
                p1 as Boolean
            }
        }
    }
}
