package app.home.calendar

import app.result.Result
import jp.telrelia.app.api.error.ApiException
import app.flux2.Action
import jp.telrelia.app.model.zennero.UnlistedCalendarResponseInterface

/**
 * Maps one unlisted page result to UnlistedPageFetched, keeping the requested page number with it.
 */
class ToUnlistedPageAction(
    val page: Int,
    val includeAlreadyReceived: Boolean
) : (Result<UnlistedCalendarResponseInterface, ApiException>) -> Action {
    override operator fun invoke(response: Result<UnlistedCalendarResponseInterface, ApiException>): Action {
        return ZenneRoAction.UnlistedPageFetched(page, response, includeAlreadyReceived)
    }
}

/** The action of one fetched unlisted page, as the show-more row makes it from the page's result. */
fun ToUnlistedPageAction(response: Result<UnlistedCalendarResponseInterface, ApiException>, page: Int, includeAlreadyReceived: Boolean): Action =
    ToUnlistedPageAction(page, includeAlreadyReceived)(response)
