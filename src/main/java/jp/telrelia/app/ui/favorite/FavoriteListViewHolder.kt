/*
 * Holds the three row kinds the favourites adapter creates itself, each keeping its generated
 * binding, whose root becomes the row view. Being sealed, these holders are all known to the
 * adapter's when in onBindViewHolder.
 */
package jp.telrelia.app.ui.favorite

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FavoriteItemBaseBinding
import app.databinding.PlainContentBinding
import app.databinding.SimpleItemBinding

sealed class FavoriteListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    data class FavoriteCellViewHolder(val binding: FavoriteItemBaseBinding)
        : FavoriteListViewHolder(binding.root)

    data class ReloadViewHolder(val binding: PlainContentBinding)
        : FavoriteListViewHolder(binding.root)

    data class PagingViewHolder(val binding: SimpleItemBinding)
        : FavoriteListViewHolder(binding.root)

}
