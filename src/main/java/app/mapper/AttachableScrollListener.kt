/*
 * Reports, on each scroll, the last visible item position of the RecyclerView passed to attachTo
 * to onLastVisiblePosition; detach unregisters and drops that view.
 */
package app.mapper

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class AttachableScrollListener : RecyclerView.OnScrollListener() {

    protected abstract fun onLastVisiblePosition(lastPosition: Int)

    private var recyclerView: RecyclerView? = null

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Uses the attached view, not the argument, so before attachTo or after detach it returns
        // without reporting.
        val view = this.recyclerView?.layoutManager as? LinearLayoutManager ?: return
        onLastVisiblePosition(view.findLastVisibleItemPosition())
    }

    fun attachTo(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView.apply {
            addOnScrollListener(this@AttachableScrollListener)
        }
    }

    fun detach() {
        recyclerView?.removeOnScrollListener(this)
        recyclerView = null
    }
}
