/*
 * Wraps a unit Result in EldeZaResult.SimpleResult, not SimpleSuccess, and keeps one shared
 * companion instance.
 */
package app.eldeza.result

import app.result.Result
import jp.telrelia.app.api.error.ApiException

class UnitResultFactory :
    (Result<Unit, ApiException>) -> EldeZaResult {
    override fun invoke(result: Result<Unit, ApiException>): EldeZaResult =
        EldeZaResult.SimpleResult(result)

    companion object {
        val instance = UnitResultFactory()
    }
}
