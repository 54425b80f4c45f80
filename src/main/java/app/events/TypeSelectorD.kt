/*
 * first casts to the BadgeSuccess that TypeSelectorC.first tests for. second, third and fourth
 * test for the deleting result, FavoriteAddResult and ResultFailure, which TypeSelectorE casts to
 * under the same names.
 */
package app.events

import app.api.ActionResult
import app.api.flow.ApiResultState
import app.donationhistory.DonationHistoryOtherAction
import app.flux2.Action
import app.repo.auth.ResultAction

@Suppress("UNCHECKED_CAST")
internal object TypeSelectorD {
    internal val first = { it: Action ->
        it as ApiResultState.BadgeSuccess
    }
    internal val second = { it: Action ->
        it is DonationHistoryOtherAction.SetDeletingDonationHistoryOtherItemResult
    }
    internal val third = { it: Action ->
        it is ActionResult.FavoriteAddResult
    }
    internal val fourth = { it: Action ->
        it is ResultAction.ResultFailure
    }
}
