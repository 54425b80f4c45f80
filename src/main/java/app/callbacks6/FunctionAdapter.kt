/*
 * Wraps a one-argument Kotlin function as an RxJava Function. The kind decides which delegate type
 * it is cast to and which result type the delegate's output is cast to. Kinds 1 and 7 pass the
 * value straight through. Kind 4 needs a SimpleSuccessFactory and a Result input, and every other
 * kind needs an app.belrora.ResultMapper. A delegate or output of the wrong type throws a
 * ClassCastException inside the stream.
 */
package app.callbacks6

import app.config.HomeState
import app.eldeza.result.EldeZaResult
import app.eldeza.result.SimpleSuccessFactory
import actions.ShopAction
import io.reactivex.functions.Function
import app.result.Result
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.notification.NewsPageItem
import jp.telrelia.app.model.onestop.SaveOneStopRequestResultInterface

class FunctionAdapter(
    private val kind: Int,
    private val delegate: Function1<Any, Any>
) : Function<Any, Any> {
    override fun apply(p1: Any): Any {
        return when (kind) {
            0 -> (delegate as app.belrora.ResultMapper).invoke(p1) as SearchFragment.SuggestionResult
            1 -> delegate.invoke(p1)
            2 -> (delegate as app.belrora.ResultMapper).invoke(p1) as HomeState
            3 -> (delegate as app.belrora.ResultMapper).invoke(p1) as ShopAction.SetSalaryWarningHiddenFlag
            4 -> (delegate as SimpleSuccessFactory).invoke(p1 as Result<Unit, ApiException>) as EldeZaResult
            5 -> (delegate as app.belrora.ResultMapper).invoke(p1) as SaveOneStopRequestResultInterface
            // Because of erasure, this cast only checks that the output is a List; the element
            // types are not checked.
            6 -> (delegate as app.belrora.ResultMapper).invoke(p1) as List<*>
            7 -> delegate.invoke(p1)
            else -> (delegate as app.belrora.ResultMapper).invoke(p1) as NewsPageItem
        }
    }
}
