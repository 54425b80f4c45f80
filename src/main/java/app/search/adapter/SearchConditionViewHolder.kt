/*
 * Holds the two view holder types for the condition list, one per row layout, each keeping its
 * generated binding so the adapter can set the bound item and flush it.
 */
package app.search.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CheckableItemBinding2 as CheckableItemBinding
import app.databinding.ImageTextItemBinding2 as ImageTextItemBinding

sealed class SearchConditionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    data class SearchConditionCellViewHolder(
        val binding: ImageTextItemBinding
    ) : SearchConditionViewHolder(binding.root)

    data class SearchConditionCheckboxCellViewHolder(
        val binding: CheckableItemBinding
    ) : SearchConditionViewHolder(binding.root)
}
