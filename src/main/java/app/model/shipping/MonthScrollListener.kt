/*
 * Starts loading the next page of one month's orders when that month's horizontal order list is
 * scrolled to its end. ZenneRoAnnualAdapter attaches one instance on each bind. It reads paging
 * state from the presenter's view model and asks the repository for the month's next page.
 */
package app.model.shipping

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.Pair as i_2
import logging.Logger as Logger2
import org.threeten.bp.YearMonth
import app.model.shipping.ZenneRoAnnualViewItem.ZenneRoMonthViewItem

class MonthScrollListener(
    private val orderAdapter: ZenneRoVerticalAdapter,
    private val holder: ZenneRoAnnualAdapter.MonthViewHolder,
    private val viewItem: ZenneRoMonthViewItem
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        // The first visible position plus the number of attached children equals itemCount once
        // the last item is on screen; dx > 0 further requires a rightward scroll.
        val lastVisible: Int = layoutManager.findFirstVisibleItemPosition()
        val listSize: Int = orderAdapter.itemCount
        // 最後尾まで到達しているのであれば、paging処理を実施する。
        if ((lastVisible + layoutManager.childCount) == listSize && dx > 0) {
            val year = viewItem.year
            val month = viewItem.month
            val viewModel = holder.presenter.viewModel
            // Skips while the view model reports loading or updating, or while the second value of
            // currentPaging() is true; the cast throws if that value is not a Boolean.
            if (!viewModel.isLoading && !viewModel.isUpdating() && !(viewModel.currentPaging().second as Boolean)) {
                // A missing entry gives -1, so a month with no recorded next page never fetches.
                val nextPage: Int = viewModel.nextPageByMonth[YearMonth.of(year, month)] ?: -1
                // 次のページが登録されている月だけ読み込む
                if (nextPage >= 0) {
                    Logger2.debug("$year 年 $month 月のページを更新する。次のページ: $nextPage")
                    viewModel.pagingRelay.accept(i_2(YearMonth.of(year, month), true))
                    viewModel.repository.fetchMonthOrders(nextPage, year, month, true)
                }
            }
        }
    }
}
