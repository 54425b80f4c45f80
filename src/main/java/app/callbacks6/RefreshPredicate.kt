/*
 * Acts as a swipe-to-refresh listener that asks the order-list view model to reload, and also as
 * an RxJava predicate. As a predicate it runs the source ResultMapper and casts the output to
 * Boolean, and all three kinds do exactly the same.
 */
package app.callbacks6

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.onestop.orderlist.OneStopOrderListFragment
import io.reactivex.functions.Predicate

class RefreshPredicate(
    private val kind: Int,
    private val source: Any
) : Predicate<Any>, SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        val viewModel = (source as OneStopOrderListFragment).orderListViewModel
        // The view model's current refreshing flag is passed back into its own refresh call.
        viewModel.refreshOrders(viewModel.refreshing)
    }

    override fun test(p1: Any): Boolean {
        return when (kind) {
            0 -> (source as ResultMapper).invoke(p1) as Boolean
            1 -> (source as ResultMapper).invoke(p1) as Boolean
            else -> (source as ResultMapper).invoke(p1) as Boolean
        }
    }
}
