/*
 * Turns an unlisted-calendar fetch result into an UnlistedPageLoaded action for page 1, with
 * includeAlreadyReceived fixed at construction. Because it is a function type, it can serve
 * directly as a mapper.
 */
package app.home.calendar

import app.result.Result
import jp.telrelia.app.api.error.ApiException
import app.flux2.Action
import jp.telrelia.app.model.zennero.UnlistedCalendarResponseInterface

class ToUnlistedCalendarAction(
    val includeAlreadyReceived: Boolean
) : (Result<UnlistedCalendarResponseInterface, ApiException>) -> Action {
    override operator fun invoke(response: Result<UnlistedCalendarResponseInterface, ApiException>): Action {
        return ZenneRoAction.UnlistedPageLoaded(1, response, includeAlreadyReceived)
    }
}
