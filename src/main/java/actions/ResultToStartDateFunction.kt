/*
 * Wraps a generic Result in a SetTerm action, casting it to the term response interface and
 * ApiException types.
 */
package actions

import app.result.Result

object ResultToStartDateFunction : (Result<Any, Exception>) -> OneStopAction.SetTerm {
    @Override
    override fun invoke(result: Result<Any, Exception>): OneStopAction.SetTerm {
        return OneStopAction.SetTerm(result as app.result.Result<jp.telrelia.app.model.onestop.OneStopTermResponseInterface, jp.telrelia.app.api.error.ApiException>)
    }
}
