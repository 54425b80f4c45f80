/*
 * Works like SwitchingFunction but with its own selector table, turning a Kotlin function into an
 * RxJava map function. ActionLoader.loadByKey uses selector 0 with ResultFactoryA.
 */
package app.flux

import io.reactivex.functions.Function

/** Applies [target] as the function kind chosen by [selector] and casts its result to that kind's type. */
class SwitchingMapper(val selector: Int, val target : Function1<Any, Any> ) : Function<Any, Any> {
    override fun apply(v: Any) : Any {
        // Any selector outside 0 to 5 falls through to else, which expects the target to be a
        // ValueMapper returning an Int.
        return when (selector) {
            0 -> (target as ActionLoader.ResultFactoryA).invoke(v) as TokenAction.NewsItemClickListener
            // Only the Result class is checked here, not its erased type arguments.
            1 -> (target as app.donationhistory.DeleteOtherItemMapper).invoke(v as app.result.Result<Unit, jp.telrelia.app.api.error.ApiException>) as app.donationhistory.DonationHistoryOtherAction.SetDeletingDonationHistoryOtherItemResult
            2 -> (target as app.api.ResultMapper).invoke(v) as app.api.ActionResult
            3 -> (target as app.ui.ValueMapper).invoke(v) as actions.OneStopModeAction
            4 -> (target as app.search.result.HistoryResultFactory).invoke(v as List<jp.telrelia.app.model.search.condition.SearchHistory>) as app.search.result.SearchResultState.HistoryResult
            5 -> {
                val dh = app.dialog.BaseActivity.DEFAULT_FLAGS
                // The Boolean is boxed because apply returns Any.
                val result=(target as app.ui.ValueMapper).invoke(v) as Boolean
                result
            }
            else -> {
                val dh = jp.telrelia.app.ui.review.filtering.ReviewListFilteringActivity.DEFAULT_VALUE
                val result=(target as app.ui.ValueMapper).invoke(v) as Int
                result
            }
        }
    }
}
