/*
 * Adapts a Kotlin function to an RxJava Function. apply calls the delegate and casts its result to
 * the type that kind names, so a result of any other type fails with ClassCastException at this
 * step. Every kind other than 0 to 9 expects a Boolean, the same as kind 2.
 */
package app.callbacks3

import actions.OneStopAction.SetLastAcceptedTermUpdateDate
import app.api.mapper.ApiResult
import app.apiresult.ResultEvent
import app.home.tab.HomeTabAction.SetResultForHomeTab
import app.repo.auth.ResultAction.ResultCancelled
import app.result.Result
import app.review.ReviewAction.ReviewResult as BelroRaResult
import io.reactivex.functions.Function

class ReactiveFunctionAdapter(
    val kind: Int,
    val delegate: Function1<Any?, Any?>,
) : Function<Any?, Any?> {
    override fun apply(t: Any): Any = when (kind) {
        0 -> delegate(t) as BannerItem
        1 -> delegate(t) as String
        2 -> delegate(t) as Boolean
        3 -> delegate(t) as ResultEvent
        4 -> delegate(t) as ResultCancelled
        5 -> delegate(t) as ApiResult
        6 -> delegate(t) as SetLastAcceptedTermUpdateDate
        7 -> delegate(t) as SetResultForHomeTab
        8 -> delegate(t) as BelroRaResult
        9 -> delegate(t) as Result<*, *>
        else -> delegate(t) as Boolean
    }
}
