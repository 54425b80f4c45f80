/*
 * On every scroll, hands the last completely visible item position to the handler, which decides
 * whether the bottom is reached.
 */
package app.mapper

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks5.ViewActionHandler

class BottomReachedListener(private val onBottomReached: ViewActionHandler) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val view = recyclerView.layoutManager as? LinearLayoutManager ?: return
        // Gives -1 when no item is fully visible.
        val lastVisibleItemPosition = view.findLastCompletelyVisibleItemPosition()
        onBottomReached.invoke(lastVisibleItemPosition)
    }
}
