/*
 * Adapts a Kotlin one-argument function to an RxJava Function for use in map. One class serves
 * many call sites, and each site passes a fixed selector that matches its target. ActionLoader
 * uses selector 0 with ResultFactoryB.
 */
package app.flux

import io.reactivex.functions.Function

/** Applies [target] as the function kind chosen by [selector] and casts its result to that kind's type. */
class SwitchingFunction(val selector: Int, val target : Function1<Any, Any> ) : Function<Any, Any> {
    override fun apply(v: Any) : Any {
        // The selector and target must agree: a mismatch throws ClassCastException on the first
        // apply, not at construction.
        return when (selector) {
            0 -> (target as ActionLoader.ResultFactoryB).invoke(v) as TokenAction.CountHolder
            1 -> (target as app.repo.auth.ResultFailureFactory).invoke(v as app.result.Result<Unit, jp.telrelia.app.api.error.ApiException>) as app.repo.auth.ResultAction.ResultFailure
            // Branches 2, 6, 8 and else call the target without casting it and check only the
            // result's type.
            2 -> target.invoke(v) as Pair<*, *>
            3 -> (target as app.donation.ui.ResultMapper).invoke(v) as actions.AgentResultAction.SetOpenAgentResult
            4 -> (target as app.callbacks.MultiCaseHandler).invoke(v) as io.reactivex.CompletableSource
            // The input cast checks only List at runtime, because generic arguments are erased.
            5 -> (target as app.search.result.HistoryResultFactoryAlt).invoke(v as List<jp.telrelia.app.model.search.condition.SearchHistory>) as app.search.result.SearchResultState.HistoryResult
            6 -> target.invoke(v) as Pair<*, *>
            7 -> (target as app.callbacks.MultiCaseHandler).invoke(v) as Set<*>
            8 -> target.invoke(v) as jp.telrelia.app.model.password.reissue.EldeZaResponseInterface
            else -> target.invoke(v) as app.ui.fragment.OneStopOrderBatchSelectItem
        }
    }
}
