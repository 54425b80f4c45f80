/*
 * first tests for BadgeSuccess, which TypeSelectorD.first casts to. second, third and fourth cast
 * to the types TypeSelectorB tests for under the same names, and throw on any action that fails
 * those checks.
 */
package app.events

import app.api.ActionResult
import app.api.flow.ApiResultState
import app.donationhistory.DonationHistoryOtherAction
import app.flux2.Action
import app.repo.auth.ResultAction

@Suppress("UNCHECKED_CAST")
internal object TypeSelectorC {
    internal val first = { it: Action ->
        it is ApiResultState.BadgeSuccess
    }
    internal val second = { it: Action ->
        it as DonationHistoryOtherAction.SetUpdatingDonationHistoryOtherItemResult
    }
    internal val third = { it: Action ->
        it as ActionResult.ErrorResult
    }
    internal val fourth = { it: Action ->
        it as ResultAction.ResultSuccess
    }
}
