/*
 * Wraps a generic Result in a SetOneStopMyNumberNameDivide action, first casting it to the
 * name-divide response interface and ApiException types that action expects.
 */
package actions

import app.result.Result

object ResultToAccountFunction : (Result<Any, Exception>) -> OneStopAction.SetOneStopMyNumberNameDivide {
    @Override
    override fun invoke(result: Result<Any, Exception>): OneStopAction.SetOneStopMyNumberNameDivide {
        return OneStopAction.SetOneStopMyNumberNameDivide(result as app.result.Result<jp.telrelia.app.model.onestop.OneStopMyNumberNameDivideResponseInterface, jp.telrelia.app.api.error.ApiException>)
    }
}
