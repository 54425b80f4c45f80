/*
 * Requests the next month page when the user scrolls down with the last item visible, using the
 * fragment's view model for loading state and page counts.
 */
package app.calendar.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.telrelia.app.view.recyclerview.ObservableRecyclerView

/**
 * 際限のないスクロールを可能にするためのスクロールLister
 */
internal class InfiniteScrollListener(
	private val fragment: MonthlyCalendarFragment,
	private val recyclerView: ObservableRecyclerView,
) : RecyclerView.OnScrollListener() {
	
	override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
		val lm = recyclerView.layoutManager
		val layoutManager = lm as? LinearLayoutManager
		
		if (layoutManager != null) {
			val first = layoutManager.findFirstVisibleItemPosition()
			// This sum equals the item count only when the last item is on screen.
			if (first + this.recyclerView.childCount == fragment.recyclerViewAdapter.itemCount) {
				if (dy > 0) {
					val viewModel = fragment.viewModel
					// (receivedCount + 9) / 10 rounds up: 25 received gives 3 pages, so
					// selectedIndex 2 requests page 3, while 20 gives 2 and stops.
					val loading = viewModel.loading
					// Load the next page of ten items when not already loading
					if (!loading.value!! &&
						(viewModel.receivedCount + 9) / 10 >
						viewModel.selectedIndex) {
						// Set before the request so later scroll events skip loading.
						loading.accept(true)
						val index = viewModel.selectedIndex + 1
						val ym = viewModel.yearMonth
						viewModel.repository.showMonthIfNeed(index,
							ym.year, ym.monthValue, false)
					}
				}
			}
		}
	}
}
