/*
 * Backs the search-suggestion list with a single row layout, an image-and-text cell. Each
 * suggestion item maps to the view type R.id.search_suggest_cell. That type builds a holder from
 * the search-history screen, whose binding gets the item and is flushed at once. As in the
 * condition adapter, replacing items does not notify RecyclerView by itself.
 */
package app.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.ImageTextItemBinding2 as ImageTextItemBinding
import app.search.suggest.SearchSuggestCellItem as SearchSuggestViewItem
import app.ui.searchhistory.SearchHistoryViewHolder

class SearchSuggestAdapter(
    context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    var items: List<SearchSuggestViewItem> = emptyList()

    override fun getItemCount(): Int = items.size

    /**
     * This when has to be exhaustive, so every suggestion item is the cell subtype and always gets
     * this single view type.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is SearchSuggestViewItem.SearchSuggestCellViewItem -> R.id.search_suggest_cell
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // The only holder this adapter creates is the search-history cell holder, so every row is
        // bound here.
        when (holder) {
            is SearchHistoryViewHolder.SearchHistoryCellViewHolder -> {
                (item as SearchSuggestViewItem.SearchSuggestCellViewItem).apply {
                    with(holder.binding) {
                        this.item = this@apply
                        executePendingBindings()
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        // Reuses the search-history cell holder and its image-text binding, so suggestion rows
        // share that screen's layout.
        R.id.search_suggest_cell -> {
            SearchHistoryViewHolder.SearchHistoryCellViewHolder(
                ImageTextItemBinding.inflate(inflater, parent, false)
            )
        }
        else -> {
            throw IllegalArgumentException("ViewType error.")
        }
    }
}
