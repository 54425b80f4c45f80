/*
 * Actions reporting transaction request outcomes. Each wraps either a successful payload or an
 * ApiException, so a handler must treat both cases.
 */
package actions

import app.flux2.Action
import app.result.Result
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.onestop.OneStopApplicationStatus

sealed class TransactionAction : Action {
    data class SetUpdatingResult(
        val result: Result<Pair<Long, OneStopApplicationStatus>, ApiException>
    ) :
        TransactionAction()

    data class AcquireTransactionLockResult(
        val result: Result<Boolean, ApiException>
    ) :
        TransactionAction()
}
