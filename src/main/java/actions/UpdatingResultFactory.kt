/*
 * Wraps a status-update result, either a pair of Long and application status or an API error, in a
 * SetUpdatingResult action without altering it; its function type lets it be passed straight to a
 * map step.
 */
package actions

import app.result.Result
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.onestop.OneStopApplicationStatus

object UpdatingResultFactory :
    (Result<Pair<Long, OneStopApplicationStatus>, ApiException>) -> TransactionAction.SetUpdatingResult {
  override fun invoke(p1: Result<Pair<Long, OneStopApplicationStatus>, ApiException>):
      TransactionAction.SetUpdatingResult {
    return TransactionAction.SetUpdatingResult(p1)
  }

}
