package app.events

import actions.OneStopAction
import app.api.ActionResult
import app.api.flow.ApiResultState
import app.donationhistory.DonationHistoryOtherAction
import app.flux2.Action
import app.repo.user.ToDoCheckResult

internal object TypeSelectorA {
    internal val first = { it: Action ->
        it is ApiResultState.Flag
    }
    internal val second = { it: Action ->
        it as DonationHistoryOtherAction.SetOtherDonationHistoryRule
    }
    /**
     * third casts to FavoriteRemoveResult, which TypeSelectorF.second tests for.
     */
    internal val third = { it: Action ->
        it as ActionResult.FavoriteRemoveResult
    }
    internal val fourth = { it: Action ->
        it as OneStopAction.SetOneStopRequestSavedResult
    }
    internal val fifth = { it: Action ->
        it is ToDoCheckResult.ToDoCheckTypeResult
    }
}
