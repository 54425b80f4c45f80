/*
 * Lets one untyped RxJava Function class stand in for many typed Kotlin functions in map calls.
 * Callers such as FavoriteRepository pass a kind code together with a delegate of the matching
 * type.
 */
package app.favorite

import actions.ResultToAccountFunction
import app.callbacks6.ResponseMapper
import app.search.paging.PageResultFactory
import app.todo.ResultSelectorFunction
import io.reactivex.functions.Function
import jp.telrelia.app.api.favorite.FavoriteOperationResponse

// Adapts one of several wrapped functions to an RxJava Function; [kind] selects which one.
class OneStopMapper(val kind: Int,
                    val delegate: Function1<*, *>): Function<Any, Any?> {
    /**
     * The kind decides both how the delegate is cast and how the input is cast. A mismatched pair
     * fails with ClassCastException when an item arrives, for example kind 0 with any delegate
     * other than FavoriteRemoveMapper.
     */
    override fun apply(t: Any): Any? {
        return when(kind) {
            0 -> (delegate as FavoriteRemoveMapper).invoke(t as FavoriteOperationResponse)
            1 -> (delegate as ResponseMapper).invoke(t)
            2 -> (delegate as ResultToAccountFunction).invoke(t as app.result.Result<Any, Exception>)
            // Kinds 3, 4, 5, 7 and 8, and any unlisted value, all invoke a ResultSelectorFunction
            // with the input uncast.
            3 -> (delegate as ResultSelectorFunction).invoke(t)
            4 -> (delegate as ResultSelectorFunction).invoke(t)
            5 -> (delegate as ResultSelectorFunction).invoke(t)
            6 -> (delegate as PageResultFactory).invoke(t as app.result.Result<jp.telrelia.app.model.search.result.ProductSearchResponseInterface, jp.telrelia.app.api.error.ApiException>)
            7 -> (delegate as ResultSelectorFunction).invoke(t)
            8 -> (delegate as ResultSelectorFunction).invoke(t)
            else -> (delegate as ResultSelectorFunction).invoke(t)
        }
    }
}
