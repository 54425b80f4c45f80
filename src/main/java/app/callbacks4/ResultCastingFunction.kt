/*
 * Wraps a Kotlin function as an RxJava Function. apply runs the delegate and casts its result to
 * the type that kind selects, so a mismatched result throws at the cast. Any kind not listed falls
 * to the Boolean cast.
 */
package app.callbacks4

import actions.OneStopAction
import app.eldeza.result.EldeZaResult
import app.review.ReviewAction.ReviewResult
import io.reactivex.functions.Function
import jp.telrelia.app.model.onestop.SaveOneStopRequestResultInterface
import jp.telrelia.app.model.review.ReviewListTotalCountResponseInterface

class ResultCastingFunction(private val kind: Int, private val delegate: Function1<Any?, Any?>) : Function<Any, Any?> {
    override fun apply(t: Any): Any? {
        when (kind) {
            0 -> return delegate.invoke(t) as String
            1 -> return delegate.invoke(t) as OneStopAction.SetTerm
            2 -> return delegate.invoke(t) as EldeZaResult
            3 -> return delegate.invoke(t) as SaveOneStopRequestResultInterface
            4 -> return delegate.invoke(t) as ReviewResult
            // Only this kind passes the delegate's result, null included, through without a type
            // check.
            5 -> return delegate.invoke(t)
            6 -> return delegate.invoke(t) as ReviewListTotalCountResponseInterface
            7 -> return delegate.invoke(t) as Pair<*, *>
            else -> return delegate.invoke(t) as Boolean
        }
    }

}
