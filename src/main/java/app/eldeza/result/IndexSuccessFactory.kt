/*
 * Wraps the index call's Result in an EldeZaResult.IndexSuccess. Because it is a function object,
 * it can be passed straight to map, and the companion holds one shared instance.
 */
package app.eldeza.result

import app.result.Result
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.password.reissue.EldeZaIndexResponseInterface

class IndexSuccessFactory :
    (Result<EldeZaIndexResponseInterface, ApiException>) -> EldeZaResult {
    override fun invoke(
        p1: Result<EldeZaIndexResponseInterface, ApiException>,
    ): EldeZaResult = EldeZaResult.IndexSuccess(p1)

    companion object {
        val instance: IndexSuccessFactory = IndexSuccessFactory()
    }
}
