package app.calendar.listeners

import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener of the annual calendar's month list: when the list comes to rest at its end,
 * the fragment loads the next months.
 */
class MonthScrollListener(
    private val fragment: AnnualCalendarFragment,
    private val listView: RecyclerView
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !listView.canScrollVertically(1)) {
            fragment.loadNextMonths()
        }
    }
}
