package app.repo.favorite

import app.flux2.Action
import app.result.Result
import jp.telrelia.app.api.error.ApiException

/** The answer of the policy-violation check (policy_violation/index), dispatched to the app store. */
class PolicyCheckAction(val result: Result<Unit, ApiException>) : Action

/** The answer of the policy-violation password confirmation (policy_violation/confirm). */
class ChangePasswordAction(val result: Result<Unit, ApiException>) : Action
