/*
 * Adapts a Kotlin function to an RxJava Function. Apply passes p1 to source after casting source
 * to the type its index names. Indices 0 and 2 call it uncast, and 3 casts p1 to an order-list
 * Result for SetOrderListFactory. Every other index treats source as a FormItemMapper.
 */
package app.dispatch

import actions.SetOrderListFactory
import app.config.CellTypeConstructor
import app.donation.ui.FormItemMapper
import io.reactivex.functions.Function

// Applies [source], which [index] identifies.
class MappingFunction(val index: Int, val source: Function1<Any?, Any?>) : Function<Any,
    Any?> {
  /**
   * A source that does not match its index makes the cast throw.
   */
  override fun apply(p1: Any): Any? = when (index) {
    0 -> source.invoke(p1)
    1 -> (source as FormItemMapper).invoke(p1)
    2 -> source.invoke(p1)
    3 -> (source as SetOrderListFactory).invoke(p1 as app.result.Result<jp.telrelia.app.model.onestop.OneStopOrderListResponseInterface, jp.telrelia.app.api.error.ApiException>)
    4 -> (source as FormItemMapper).invoke(p1)
    5 -> (source as FormItemMapper).invoke(p1)
    6 -> (source as FormItemMapper).invoke(p1)
    7 -> (source as FormItemMapper).invoke(p1)
    else -> (source as FormItemMapper).invoke(p1)
  }
}
