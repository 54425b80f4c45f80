/*
 * Wraps a generic Result in a SetNinshoApplyParam action, casting it to the apply-param interface
 * and ApiException types that action requires.
 */
package actions

import app.result.Result

object ResultToFailureFunction : (Result<Any, Exception>) -> OneStopAction.SetNinshoApplyParam {
    @Override
    override fun invoke(result: Result<Any, Exception>): OneStopAction.SetNinshoApplyParam {
        return OneStopAction.SetNinshoApplyParam(result as app.result.Result<jp.telrelia.app.model.onestop.ninsho.OneStopNinshoApplyParamInterface, jp.telrelia.app.api.error.ApiException>)
    }
}
