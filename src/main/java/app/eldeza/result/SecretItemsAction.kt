package app.eldeza.result

import app.eldeza.EldeZaAction
import app.result.Result
import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.api.password.reissue.EldeZaIndexResponse

/**
 * The forgot-password index answer (the secret questions the account can be identified by) as the
 * store's reissue result: EldeZaEffects hands it to reissueResult, which EldeZaViewModel reads. An
 * answer without a result is a failure (the form's error view).
 */
@Suppress("FunctionName")
fun SecretItemsAction(response: EldeZaIndexResponse): EldeZaAction =
    EldeZaAction.IndexSuccess(response.result?.detail?.let { Result.Success(it) } ?: Result.Failure(ApiUnknownError("no result")))
