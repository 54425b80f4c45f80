/*
 * Converts or tests an action by kind: kinds 0 to 2 cast it to Banner, Loading or
 * SetVerifyScannedCardResult, and any other kind reports whether it is a
 * PageResultAction.SetResult. The companion holds one shared instance for each branch.
 */
package app.events

import actions.AgentResultAction
import app.api.mapper.ApiResult
import app.config.HomeState
import app.flux2.Action
import app.search.paging.PageResultAction

internal class CouponEventSelector(val kind: Int) : Function1<Action, Any?> {
    companion object {
        val toBanner = CouponEventSelector(0)
        val toLoading = CouponEventSelector(1)
        val toSetVerifyScannedCardResult = CouponEventSelector(2)
        val isSetResult = CouponEventSelector(3)
    }

    override fun invoke(value: Action): Any? {
        // The casting branches throw ClassCastException on a mismatched action, so they need an
        // earlier type filter; the test branch never throws.
        return when (kind) {
            0 -> {
                val result = value as HomeState.Banner
                result
            }
            1 -> {
                val result = value as ApiResult.Loading
                result
            }
            2 -> {
                val result = value as AgentResultAction.SetVerifyScannedCardResult
                result
            }
            else -> {
                val result = value as? PageResultAction.SetResult != null
                result
            }
        }
    }
}
