/*
 * Runs one of three store updates chosen by index: it records a load request and raises flag,
 * clears E() after a review failure, or clears the one-stop order paging on an order list reset.
 */
package app.events

import actions.OrderListAction
import app.mapper.clear
import app.review.state.ReviewState

class StoreEventHandler(private val viewModel: AppStore, private val index: Int) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (index) {
            0 -> {
                viewModel.loadRequest().accept(p1 as Pair<*, *>)
                viewModel.flag().accept(true)
            }
            1 -> {
                p1 as ReviewState.Failed
                viewModel.E().clear()
            }
            else -> {
                p1 as OrderListAction.OrderListReset
                viewModel.oneStopOrderPaging().clear()
            }
        }
    }
}
