/*
 * first and fifth cast to the types that TypeSelectorA.first and fifth test for. second, third and
 * fourth test for the types that TypeSelectorC casts to under the same names. Each cast throws
 * ClassCastException on any other action.
 */
package app.events

import app.api.ActionResult
import app.api.flow.ApiResultState
import app.donationhistory.DonationHistoryOtherAction
import app.flux2.Action
import app.repo.auth.ResultAction
import app.repo.user.ToDoCheckResult

@Suppress("UNCHECKED_CAST")
internal object TypeSelectorB {
    internal val first = { it: Action ->
        it as ApiResultState.Flag
    }
    internal val second = { it: Action ->
        it is DonationHistoryOtherAction.SetUpdatingDonationHistoryOtherItemResult
    }
    internal val third = { it: Action ->
        it is ActionResult.ErrorResult
    }
    internal val fourth = { it: Action ->
        it is ResultAction.ResultSuccess
    }
    internal val fifth = { it: Action ->
        it as ToDoCheckResult.ToDoCheckTypeResult
    }
}
