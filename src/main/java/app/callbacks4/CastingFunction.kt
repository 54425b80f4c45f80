/*
 * Adapts a Kotlin one-argument function to an RxJava Function. apply passes the input to the
 * delegate and casts the delegate's result to the type that kind selects, so a result of the wrong
 * type throws at this cast.
 */
package app.callbacks4

import actions.OneStopAction
import app.repo.favorite.SearchResult
import app.search.action.SearchConditionAction.SetPaymentResult
import app.result.Result
import io.reactivex.SingleSource
import io.reactivex.functions.Function

class CastingFunction(private val kind: Int, private val delegate: Function1<Any?, Any?>) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        // Kinds 6 and 7 cast alike. Any kind outside 0 to 8 falls through to the Boolean cast.
        when (kind) {
            0 -> return delegate.invoke(t) as Int
            1 -> return delegate.invoke(t) as Boolean
            2 -> return delegate.invoke(t) as OneStopAction.SetMeltaRen
            3 -> return delegate.invoke(t) as SearchResult
            4 -> return delegate.invoke(t) as SetPaymentResult
            5 -> return delegate.invoke(t) as SingleSource<*>
            6 -> return delegate.invoke(t) as Result<*, *>
            7 -> return delegate.invoke(t) as Result<*, *>
            8 -> return delegate.invoke(t) as String
            else -> return delegate.invoke(t) as Boolean
        }
    }

}
