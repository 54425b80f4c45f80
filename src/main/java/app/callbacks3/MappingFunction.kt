/*
 * Adapts a Kotlin function to an RxJava Function so operators such as map can use it. The function
 * is cast by caseId and invoked with the upstream value; caseIds 3, 4 and any other all cast it to
 * DonationItemMapper.
 */
package app.callbacks3

import app.api.mapper.LongResultFactory
import app.onestop2.DonationItemMapper
import io.reactivex.functions.Function

class MappingFunction(val caseId: Int, val function: Function1<*, *>) :
    Function<Any, Any> {
    override fun apply(netResult: Any) = when (caseId) {
        0 -> (function as ActionInvoker).invoke(netResult)
        1 -> (function as FunctionDispatcher).invoke(netResult)
        2 -> (function as LongResultFactory).invoke(netResult)
        3 -> (function as DonationItemMapper).invoke(netResult)
        4 -> (function as DonationItemMapper).invoke(netResult)
        else -> (function as DonationItemMapper).invoke(netResult)
    }
}
