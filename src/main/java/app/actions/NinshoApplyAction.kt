package app.actions

import actions.OneStopAction
import actions.ResultToFailureFunction
import app.result.Result
import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.api.onestop.OneStopMyNumberStartApiResponse

/** The apply-param response of onestop/my_number/start as the store's SetNinshoApplyParam action. */
fun NinshoApplyAction(response: Any): OneStopAction.SetNinshoApplyParam =
    ResultToFailureFunction(Result.Success((response as OneStopMyNumberStartApiResponse).result?.detail?.applyParam ?: throw ApiUnknownError("no apply param")))
