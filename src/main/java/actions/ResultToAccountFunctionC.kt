/*
 * Converts a generic Result into a SetOneStopRequestSavedResult action, casting it to the
 * save-result interface and ApiException types; the mapping is the same as
 * ResultToAccountFunctionB.
 */
package actions

import app.result.Result

object ResultToAccountFunctionC : (Result<Any, Exception>) -> OneStopAction.SetOneStopRequestSavedResult {
    @Override
    override fun invoke(result: Result<Any, Exception>): OneStopAction.SetOneStopRequestSavedResult {
        return OneStopAction.SetOneStopRequestSavedResult(result as app.result.Result<jp.telrelia.app.model.onestop.SaveOneStopRequestResultInterface, jp.telrelia.app.api.error.ApiException>)
    }
}
