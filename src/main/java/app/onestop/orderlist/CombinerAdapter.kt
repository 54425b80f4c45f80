/*
 * Exposes an OrderListCombiner as an RxJava BiFunction, so Observable.combineLatest can pair each
 * order-list response with its Boolean flag.
 */
package app.onestop.orderlist

import io.reactivex.functions.BiFunction
import jp.telrelia.app.model.onestop.OneStopOrderListResponseInterface

class CombinerAdapter(val combiner: OrderListCombiner) : BiFunction<OneStopOrderListResponseInterface, Boolean, Pair<OneStopOrderListResponseInterface, Boolean>> {
    override fun apply(p0: OneStopOrderListResponseInterface, p1: Boolean): Pair<OneStopOrderListResponseInterface, Boolean> {
        return combiner(p0, p1)
    }
}
