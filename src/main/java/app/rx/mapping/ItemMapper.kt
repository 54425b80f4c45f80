/*
 * Turns one stream value into another by a recipe picked by kind, casting its input first, so a
 * value of another type throws ClassCastException instead of mapping.
 */
package app.rx.mapping

import app.repo.auth.ResultAction as ListAction
import io.reactivex.Observable
import app.api.mapper.ApiResult as NewsAction
import app.result.Result
import app.search.action.SearchConditionAction

/**
 * Mapping function whose behaviour is picked by [kind].
 */
class ItemMapper(
    val kind: Int
) : Function1<Any, Any?> {
    override fun invoke(t: Any): Any? = when (kind) {
        0 -> (t as Pair<*, *>).first
        1 -> (t as List<*>).isEmpty()
        2 -> (t as Pair<*, *>).first
        3 -> t as Boolean
        4 -> ListAction.ResultSuccess(t as Result<Unit, jp.telrelia.app.api.error.ApiException>)
        5 -> (t as NewsAction.NewsSuccess).result
        6 -> (t as SearchConditionAction.SetAreaResult).result
        7 -> (t as CharSequence).toString()
        else -> {
            // Any kind above 7 expects a triple and emits its parts in order, first to third, as
            // one Observable.
            val triple = t as Triple<*, *, *>
            Observable.fromIterable(listOf(triple.first, triple.second, triple.third))
        }
    }
}
