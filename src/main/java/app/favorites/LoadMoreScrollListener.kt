/*
 * Emits the adapter's item count to the activity's scrollPositionSubject whenever a scroll leaves
 * the list's last item on screen.
 */
package app.favorites

import androidx.recyclerview.widget.RecyclerView
import jp.telrelia.app.ui.favorite.FavoriteListActivity
import jp.telrelia.app.ui.favorite.FavoriteListAdapter

class LoadMoreScrollListener(val recyclerView: RecyclerView, val activity: FavoriteListActivity) : RecyclerView.OnScrollListener() {

    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        val adapter = recyclerView.adapter as FavoriteListAdapter
        val total = adapter.itemCount
        val firstVisibleItem = activity.recyclerViewLayoutManager.findFirstVisibleItemPosition()
        // With 40 items, first visible 32 and 8 children, 32 + 8 = 40 fires; it fires on every
        // scroll event while this holds, repeating the same total.
        val isLoadMoreItem = total == firstVisibleItem + recyclerView.childCount
        if (isLoadMoreItem) {
            activity.scrollPositionSubject.accept(total)
        }
    }
}
