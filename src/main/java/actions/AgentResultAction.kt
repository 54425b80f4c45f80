/*
 * Actions that carry the outcome of each card agent step to the store. All but one wrap a Result
 * whose failure side is a NinshoError; open, close and send narrow it to AgentFailure.
 * SetVerifyScannedCardResult carries the scan's combined result as it is, with no Result around
 * it.
 */
package actions

import app.flux2.Action
import jp.telrelia.app.model.ninsho.NinshoPersonalConfirmResponseInterface
import jp.telrelia.app.model.onestop.ninsho.OneStopVerifyingScannedCardResult
import app.error.NinshoError
import app.result.Result as a_2

sealed class AgentResultAction : Action {
    data class SetSettingApplicationInfoResult(val result: a_2<Unit, NinshoError>) : AgentResultAction()
    data class SetVerifyScannedCardResult(val result: OneStopVerifyingScannedCardResult) : AgentResultAction()
    data class SetSendApplicationResult(val result: a_2<NinshoPersonalConfirmResponseInterface, NinshoError.AgentFailure>) : AgentResultAction()
    data class SetOpenAgentResult(val result: a_2<Unit, NinshoError.AgentFailure>) : AgentResultAction()
    data class SetCloseAgentResult(val result: a_2<Unit, NinshoError.AgentFailure>) : AgentResultAction()
}
