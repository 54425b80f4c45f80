/*
 * Defines the closed set of actions this flow emits: wrapped results for the index call and for
 * two unit-returning calls, a bare failure, and a reissue response.
 */
package app.eldeza.result

import app.result.Result
import jp.telrelia.app.api.error.ApiException
import app.flux2.Action
import jp.telrelia.app.model.password.reissue.EldeZaIndexResponseInterface
import jp.telrelia.app.model.password.reissue.EldeZaResponseInterface

sealed class EldeZaResult : Action {
    class IndexSuccess(val result: Result<EldeZaIndexResponseInterface, ApiException>) :
        EldeZaResult()

    /**
     * SimpleSuccess and SimpleResult carry the same type; SimpleSuccessFactory builds the first
     * and UnitResultFactory the second.
     */
    class SimpleSuccess(val result: Result<Unit, ApiException>) : EldeZaResult()
    class SimpleResult(val result: Result<Unit, ApiException>) : EldeZaResult()
    class Failure(val error: ApiException) : EldeZaResult()
    class ReissueSuccess(val result: EldeZaResponseInterface) : EldeZaResult()
}
