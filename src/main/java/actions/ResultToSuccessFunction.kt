/*
 * Wraps a generic Result in a SetNinshoOpenAgentParam action, casting it to the open-agent-param
 * interface and ApiException types it expects.
 */
package actions

import app.result.Result

object ResultToSuccessFunction : (Result<Any, Exception>) -> OneStopAction.SetNinshoOpenAgentParam {
    @Override
    override fun invoke(result: Result<Any, Exception>): OneStopAction.SetNinshoOpenAgentParam {
        return OneStopAction.SetNinshoOpenAgentParam(result as app.result.Result<jp.telrelia.app.model.onestop.ninsho.OneStopNinshoOpenAgentParamInterface, jp.telrelia.app.api.error.ApiException>)
    }
}
