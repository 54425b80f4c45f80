/*
 * Backs a RecyclerView of search-refinement conditions with two row layouts, a plain
 * image-and-text cell and a checkable cell, each picked from the view type that the item reports.
 * Rows are bound through data binding. Only checkbox rows get a click listener, which toggles the
 * item, reports to the item's presenter and asks this adapter which items are checked. The adapter
 * holds no selection state of its own: checked flags live in the items, and getSelectedItems reads
 * them back.
 */
package app.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.CheckableItemBinding2 as CheckableItemBinding
import app.databinding.ImageTextItemBinding2 as ImageTextItemBinding

class SearchConditionListAdapter(
    context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    /**
     * Assigning a new list does not notify RecyclerView by itself, so the caller must trigger a
     * refresh after replacing it.
     */
    var items: List<SearchConditionListViewItem> = emptyList()

    override fun getItemCount(): Int = items.size

    /**
     * The view type is a resource id taken from the item, such as R.id.search_condition_cell, and
     * onCreateViewHolder matches on that same id.
     */
    override fun getItemViewType(position: Int): Int = items[position].getViewType()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // Holders created by this adapter are always one of these two types; any other holder
        // would be left unbound.
        when (holder) {
            is SearchConditionViewHolder.SearchConditionCellViewHolder -> {
                (item as SearchConditionListViewItem.SearchConditionCellViewItemInterface).apply {
                    holder.binding.item = this
                    // Flushing the binding now makes the row show the new item before this method
                    // returns, instead of on the next frame.
                    holder.binding.executePendingBindings()
                }
            }

            is SearchConditionViewHolder.SearchConditionCheckboxCellViewHolder -> {
                (item as SearchConditionListViewItem.SearchConditionCellViewItemInterface).apply {
                    with(holder.binding) {
                        this.item = this@apply

                        executePendingBindings()

                        // A new listener is made on every bind and captures the position at bind
                        // time, so a rebind after the list changes replaces the stale one.
                        container.setOnClickListener(
                            SearchConditionItemClickListener(
                                item = items[position],
                                adapter = this@SearchConditionListAdapter,
                                position = position
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        R.id.search_condition_cell -> {
            SearchConditionViewHolder.SearchConditionCellViewHolder(
                ImageTextItemBinding.inflate(inflater, parent, false)
            )
        }
        R.id.search_condition_checkbox_cell -> {
            SearchConditionViewHolder.SearchConditionCheckboxCellViewHolder(
                CheckableItemBinding.inflate(inflater, parent, false)
            )
        }
        else -> {
            // A view type outside the two known ids means an item reported a layout this adapter
            // cannot inflate.
            throw IllegalArgumentException("ViewType error.")
        }
    }

    /**
     * Returns every checked item whatever its cell type, in list order; an empty or fully
     * unchecked list gives an empty result.
     */
    fun getSelectedItems(): List<SearchConditionListViewItem.SearchConditionCellViewItemInterface> = items.filterIsInstance<SearchConditionListViewItem.SearchConditionCellViewItemInterface>().filter { it.isChecked() }
}

/**
 * Click on a checkbox cell: flips the cell's checked state, tells the presenter which item was
 * clicked and whether any cell is now checked (the delivery-date screen's confirm button is on
 * only then), and redraws that row.
 */
class SearchConditionItemClickListener(
    val item: SearchConditionListViewItem,
    val adapter: SearchConditionListAdapter,
    val position: Int
) : View.OnClickListener {
    /**
     * The flag is flipped before getSelectedItems runs, so the "any checked" value already counts
     * this click, and the row is redrawn last so it shows the new state.
     */
    override fun onClick(v: View?) {
        (item as SearchConditionListViewItem.SearchConditionCellViewItemInterface).apply {
            setChecked(!isChecked())
            getPresenter().onItemClicked(getItem())
            getPresenter().onSelectAllChanged(adapter.getSelectedItems().isNotEmpty())
        }
        adapter.notifyItemChanged(position)
    }
}
