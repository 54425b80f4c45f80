/*
 * Pulls one value out of the input according to mode: a flag, a wrapped result, a year or a map's
 * size. The input must have the type that mode expects.
 */
package app.ui.home

import app.api.ActionResult
import app.flux2.Action
import app.config.HomeState as LoadState
import jp.telrelia.app.api.onestop.OneStopApplyStatusUpdateResult
import jp.telrelia.app.model.home.HomeChildTab

class ValueExtractor(private val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any =
        when (mode) {
            // True when the tab is not a List child tab.
            0 -> (value as HomeChildTab).let { tab ->
                tab is HomeChildTab.List === false
            }
            // True only for status code 200.
            1 -> (value as OneStopApplyStatusUpdateResult).let { result ->
                if (result.status.code != 200) false else true
            }
            2 -> (value as ActionResult.ErrorResult).result
            3 -> (value as LoadState.Loaded).result
            4 -> (value as Action.SetYear).year
            else -> (value as Map<*, *>).let { map ->
                map.size
            }
        }
}
