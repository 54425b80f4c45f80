/*
 * Shows search history rows in a RecyclerView. Each row's viewType, a resource id, picks its
 * holder, and only R.id.search_history_list_cell is known. onCreateViewHolder inflates an
 * ImageTextItemBinding2 cell. onBindViewHolder hands that cell its SearchHistoryCellViewItem and
 * applies bindings at once. Setting items only stores the list, so the RecyclerView sees a change
 * only through a separate notify call.
 */
package app.ui.searchhistory

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageTextItemBinding2
import jp.telrelia.app.R

class SearchHistoryAdapter(context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created once from the constructor context and reused for every cell.
     */
    val inflater: LayoutInflater = LayoutInflater.from(context)

    var items: List<SearchHistoryViewItem> = emptyList()
        set(items) {
            field = items
        }

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The adapter takes the item's own type, so item and holder kinds always match.
        return this.items[position].viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        when (viewType) {
            // Any other viewType throws IllegalArgumentException.
            R.id.search_history_list_cell -> holder = getSearchHistoryCellViewHolder(parent)
            else -> throw IllegalArgumentException("ViewType error.")
        }

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewItem = this.items[position]

        // Holders of other kinds are not bound. The cast holds because this holder was created for
        // this item's viewType.
        when (holder) {
            is SearchHistoryViewHolder.SearchHistoryCellViewHolder -> bindSearchHistoryCellViewHolder(
                holder,
                viewItem as SearchHistoryViewItem.SearchHistoryCellViewItem
            )
        }
    }

    private fun getSearchHistoryCellViewHolder(parent: ViewGroup): SearchHistoryViewHolder.SearchHistoryCellViewHolder {
        // Passes false because RecyclerView attaches the view itself.
        val binding = ImageTextItemBinding2.inflate(
            inflater,
            parent,
            false
        )

        return SearchHistoryViewHolder.SearchHistoryCellViewHolder(binding)
    }

    private fun bindSearchHistoryCellViewHolder(
        holder: SearchHistoryViewHolder.SearchHistoryCellViewHolder,
        viewItem: SearchHistoryViewItem.SearchHistoryCellViewItem
    ) {
        run {
            with (holder.binding) {
                item = viewItem
                // Binding immediately keeps a recycled cell from showing the previous item's data
                // for a frame.
                executePendingBindings()
            }
        }
    }

}
