package app.mapper

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener for lists that load page after page: on each downward scroll it hands
 * [loadNextPageIfNeed] the adapter position of the last row on screen, and the list's owner decides
 * whether to load the next page. [attachTo] starts listening to a list, [detach] stops.
 */
abstract class EndlessScrollListener : RecyclerView.OnScrollListener() {
    private var recyclerView: RecyclerView? = null

    abstract fun loadNextPageIfNeed(firstVisiblePosition: Int)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy <= 0) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        loadNextPageIfNeed(layoutManager.findLastVisibleItemPosition())
    }

    fun attachTo(recyclerView: RecyclerView) {
        detach()
        recyclerView.addOnScrollListener(this)
        this.recyclerView = recyclerView
    }

    fun detach() {
        recyclerView?.removeOnScrollListener(this)
        recyclerView = null
    }
}
