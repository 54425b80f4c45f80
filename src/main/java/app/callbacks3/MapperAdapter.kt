/*
 * Adapts a Kotlin function to the RxJava Function interface. apply passes the input to delegate
 * and casts the result to a type chosen by kind, so a delegate that returns the wrong type for its
 * kind fails with a ClassCastException.
 */
package app.callbacks3

import app.functions.DonationHistoryLambda
import io.reactivex.functions.Function
import app.result.Result

class MapperAdapter(
        val kind:Int,
        val delegate:Function1<Any, Any?>) : Function<Any, Any> {

    override fun apply(p1:Any):Any {
        when (kind) {
            0 -> {
                return delegate(p1) as List<*>
            }
            1 -> {
                return delegate(p1) as List<*>
            }
            2 -> {
                return delegate(p1) as Result<*, *>
            }
            3 -> {
                return delegate(p1) as Pair<*, *>
            }
            4 -> {
                return delegate(p1) as List<*>
            }
            5 -> {
                return delegate(p1) as Boolean
            }
            6 -> {
                return delegate(p1) as Boolean
            }
            else -> {
                // Any kind outside 0 to 6 needs the delegate itself to be a DonationHistoryLambda,
                // or the cast fails before any call.
                return (delegate as DonationHistoryLambda).invoke(p1) as List<*>
            }
        }
    }
}
