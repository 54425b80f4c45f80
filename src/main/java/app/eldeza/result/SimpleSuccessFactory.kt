/*
 * Wraps a unit Result in EldeZaResult.SimpleSuccess, as a function object with one shared
 * companion instance.
 */
package app.eldeza.result

import app.result.Result
import jp.telrelia.app.api.error.ApiException

class SimpleSuccessFactory :
    (Result<Unit, ApiException>) -> EldeZaResult {
    override fun invoke(result: Result<Unit, ApiException>): EldeZaResult =
        EldeZaResult.SimpleSuccess(result)

    companion object {
        val instance: SimpleSuccessFactory = SimpleSuccessFactory()
    }
}
