/*
 * Stores an event's payload, with the branch chosen by index: a layout type entry, an order list
 * result with its paging, or the donation flag.
 */
package app.events

import actions.OrderListAction
import app.donationhistory.DonationHistoryAction
import app.mapper.update
import app.result.Result

class StoreValueHandler(private val viewModel: AppStore, private val index: Int) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (index) {
            0 -> {
                p1 as Map.Entry<Any, Any>
                viewModel.productListLayoutTypes.run {
                    // Puts the entry into a copy, so {x to A} plus (y, B) gives {x to A, y to B},
                    // and a repeated key is replaced. A null map ends invoke with nothing emitted.
                    val map = (value as Map<Any, Any>?)?.toMutableMap() ?: return
                    map[p1.key] = p1.value
                    accept(map)
                }
            }
            1 -> {
                val result = (p1 as OrderListAction.SetOrderList).result
                viewModel.orderListResult().accept(result)
                // orderListResult always receives the result; paging is updated only on Success.
                when (result) {
                    is Result.Success<*> -> viewModel.oneStopOrderPaging().update(result.value)
                    is Result.Failure<*> -> Unit
                }
            }
            else -> {
                p1 as DonationHistoryAction.SetFlag
                viewModel.donationFlag().accept(p1.flag)
            }
        }
    }
}
