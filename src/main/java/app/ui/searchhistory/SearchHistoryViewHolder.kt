/*
 * Base holder for history rows; its only kind keeps its ImageTextItemBinding2 and hands the
 * binding's root up as the item view.
 */
package app.ui.searchhistory

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageTextItemBinding2

abstract class SearchHistoryViewHolder(view: View) :
    RecyclerView.ViewHolder(view) {
    /**
     * Cell ViewHolder
     */
    data class SearchHistoryCellViewHolder(val binding: ImageTextItemBinding2) :
        SearchHistoryViewHolder(binding.root)
}
