package app.eldeza

import app.flux2.Action
import app.result.Result
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.password.reissue.EldeZaIndexResponseInterface
import jp.telrelia.app.model.password.reissue.EldeZaResponseInterface

/**
 * Actions of the password reissue (EldeZa) and password change flows; app/events/EldeZaEffects
 * hands each one's value to its store relay.
 */
sealed class EldeZaAction : Action {
    class IndexSuccess(val result: Result<EldeZaIndexResponseInterface, ApiException>) : EldeZaAction()

    class ReissueSuccess(val response: EldeZaResponseInterface) : EldeZaAction()

    class Failure(val error: ApiException) : EldeZaAction()

    class SimpleResult(val result: Result<Unit, ApiException>) : EldeZaAction()

    class SimpleSuccess(val result: Result<Unit, ApiException>) : EldeZaAction()
}
