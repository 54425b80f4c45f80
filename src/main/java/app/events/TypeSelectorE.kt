/*
 * first and fifth test for Idle and SetShopList, which TypeSelectorF.first and fourth cast to.
 * second, third and fourth cast to the types TypeSelectorD tests for under the same names, and
 * throw ClassCastException on anything else.
 */
package app.events

import actions.ShopAction
import app.api.ActionResult
import app.api.flow.ApiResultState
import app.donationhistory.DonationHistoryOtherAction
import app.flux2.Action
import app.repo.auth.ResultAction

@Suppress("UNCHECKED_CAST")
internal object TypeSelectorE {
    internal val first = { it: Action ->
        it is ApiResultState.Idle
    }
    internal val second = { it: Action ->
        it as DonationHistoryOtherAction.SetDeletingDonationHistoryOtherItemResult
    }
    internal val third = { it: Action ->
        it as ActionResult.FavoriteAddResult
    }
    internal val fourth = { it: Action ->
        it as ResultAction.ResultFailure
    }
    internal val fifth = { it: Action ->
        it is ShopAction.SetShopList
    }
}
