/*
 * Shows the recommendations as one cell per item, followed by a single trailing button row.
 * getItemViewType picks the type from the position, and onCreateViewHolder turns that type into a
 * cell or button holder. onBindViewHolder binds each holder according to its runtime class. All
 * rows share one RecommendItemHandler, which holds this adapter as its owner.
 */
package recommend

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import jp.telrelia.app.R
import app.databinding.ButtonItemBinding2
import app.databinding.ListItemBaseBinding

class RecommendAdapter internal constructor(internal val items: List<RecommendViewItem>, val callbacks: RecommendViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created once and bound into every row, so it must not hold any per-row state.
     */
    internal val presenter: RecommendItemHandler = RecommendItemHandler(this)

    override fun getItemCount(): Int {
        // The extra row is the button. An empty list still shows the button, and 3 items give a
        // count of 4, with positions 0 to 2 as cells and position 3 as the button.
        return items.size + 1
    }

    // View types are resource ids: the last row is the button, the others are cells
    override fun getItemViewType(position: Int): Int {
        return if (position == items.size) 2131297341 else 2131297339
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RecommendCellViewHolder) {
            // The cast assumes every item is a cell. A new RecommendViewItem subclass would throw
            // ClassCastException here.
            val item = items[position] as RecommendViewItem.RecommendCellViewItem
            holder.binding.setPresenter(item)
            holder.binding.setItemModel(presenter)
            // Applying the binding now keeps a recycled row from showing its previous values for a
            // frame.
            holder.binding.executePendingBindings()
        } else if (holder is RecommendButtonViewHolder) {
            holder.binding.setButton(presenter)
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // These cases must match the values returned by getItemViewType. Any other value throws
        // IllegalArgumentException.
        return when (viewType) {
            2131297339 -> RecommendCellViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                                                                           R.layout.view_recommend_item,
                                                                           parent,
                                                                           false))
            2131297341 -> RecommendButtonViewHolder(DataBindingUtil.inflate(
                                                                           LayoutInflater.from(parent.context),
                                                                           R.layout.view_recommend_more,
                                                                           parent,
                                                                           false))
            else       -> throw IllegalArgumentException("ViewType error.")
        }
    }

}

/**
 * Handles taps on the recommendation rows; the bindings reach the listener through
 * owner.callbacks.listenerRef.
 */
class RecommendItemHandler(val owner: RecommendAdapter)

/** A recommended product's cell. */
class RecommendCellViewHolder(val binding: ListItemBaseBinding) : RecyclerView.ViewHolder(binding.root)

/** The button row after the recommended products. */
class RecommendButtonViewHolder(val binding: ButtonItemBinding2) : RecyclerView.ViewHolder(binding.root)
