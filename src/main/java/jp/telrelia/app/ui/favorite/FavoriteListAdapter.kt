/*
 * Feeds a RecyclerView of favourites: update and showReload rebuild favoriteItems and redraw the
 * whole list. getItemViewType picks each row's kind from that list's viewType, and
 * onCreateViewHolder and onBindViewHolder turn the kind into a holder and fill it. While fewer
 * than ten rows are listed and recommendItems has entries, one recommendation row follows them.
 * Taps, and the paging row being bound, reach the FavoriteListItemListener directly or through the
 * two presenters, which each hold this adapter and read its listener.
 */
package jp.telrelia.app.ui.favorite

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import jp.telrelia.app.R
import app.databinding.FavoriteItemBaseBinding
import app.databinding.RecyclerListBaseBinding
import app.databinding.PlainContentBinding
import app.databinding.SimpleItemBinding
import jp.telrelia.app.model.favorite.RecommendItemInterface
import jp.telrelia.app.model.favorite.FavoriteItemInterface
import jp.telrelia.app.api.favorite.FavoriteApiResponse
import recommend.RecommendAdapter
import recommend.RecommendHolder
import recommend.RecommendViewItem
import recommend.RecommendViewModel
import app.dialog.BackHandler

class FavoriteListAdapter(activity: FavoriteListActivity,
                          val favoriteListItemListener: FavoriteListItemListener,
                          val recommendItemViewModel: RecommendViewModel)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Receives the list's requests. loadMore comes from the paging row when it is bound and from
     * the reload row's tap. onItemClicked and onItemDeleted come from a cell's taps through
     * FavoritePresenter, each carrying the product id.
     */
    interface FavoriteListItemListener {
        fun loadMore()
        fun onItemClicked(id: Long)
        fun onItemDeleted(id: Long)
    }

    private val inflater = LayoutInflater.from(activity)
    var favoriteItems: List<FavoriteListViewItem> = emptyList()
    var recommendItems: List<RecommendItemInterface> = emptyList()
    /**
     * Each presenter is made once and bound to every row of its kind, and it forwards to this
     * adapter's favoriteListItemListener.
     */
    private val reloadPresenter = ReloadPresenter(this)
    private val favoritePresenter = FavoritePresenter(this)

    /**
     * Shows the favourites as cells, with a paging row after them while more pages can be loaded.
     */
    fun update(favorites: List<FavoriteItemInterface>, totalCount: Int, canLoadMore: Boolean) {
        // Each favourite is cast to FavoriteApiResponse.FavoriteItem, so any other
        // FavoriteItemInterface throws ClassCastException. The paging row is added only when more
        // may be loaded and fewer are held than exist. For example, 20 favourites with totalCount
        // 45 and canLoadMore true give 21 rows ending in the paging row, while 45 of 45 give no
        // paging row.
        favoriteItems = favorites.map { FavoriteListViewItem.FavoriteCellViewItem(it as FavoriteApiResponse.FavoriteItem) } +
            if (canLoadMore && favorites.size < totalCount) listOf(FavoriteListViewItem.PagingViewItem) else emptyList()
        // If the paging row is on screen, redrawing binds it again and calls loadMore once more.
        // The view model's loading flag stops that from starting a second request.
        notifyDataSetChanged()
    }

    /** The next page failed: the reload row takes the paging row's place. */
    fun showReload() {
        // Only the paging row is swapped. With no paging row the items stay as they were, but the
        // list is still redrawn.
        favoriteItems = favoriteItems.map { if (it == FavoriteListViewItem.PagingViewItem) FavoriteListViewItem.ReloadViewItem else it }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The recommendation row is counted only below ten rows, and only when recommendItems is
        // not empty. For example, 3 favourites with recommendations give 4 rows, the last at
        // position 3, while 12 favourites give 12 rows and no recommendation row.
        return if (favoriteItems.size < 10) {
            if (recommendItems.isNotEmpty()) {
                favoriteItems.size + 1
            } else {
                favoriteItems.size
            }
        } else {
            favoriteItems.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Position favoriteItems.size exists only when getItemCount added the recommendation row,
        // so it gets the recommendation view type. Every other position takes its item's viewType,
        // and this ten-row test must stay equal to getItemCount's.
        return if ((position==favoriteItems.size) && favoriteItems.size < 10) 2131297340
        else favoriteItems[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is FavoriteListViewHolder.FavoriteCellViewHolder -> {
                // The holder kind came from this position's viewType, so the item here is a
                // favourite cell.
                val favoriteItem = favoriteItems[position] as FavoriteListViewItem.FavoriteCellViewItem
                // The item, the presenter and the star ratio from reviewStar are set, then
                // executePendingBindings applies them at once rather than on the next frame.
                holder.binding.apply {
                    setItem(favoriteItem)
                    setListener(favoritePresenter)
                    stateBinding.setRatio(favoriteItem.cellItem.reviewStar)
                }.executePendingBindings()
            }
            is FavoriteListViewHolder.ReloadViewHolder -> {
                holder.binding.apply {
                    setContent(reloadPresenter)
                }.executePendingBindings()
            }
            // the paging row on show (the list's end reached) asks for the next page
            is FavoriteListViewHolder.PagingViewHolder -> favoriteListItemListener.loadMore()
            is RecommendHolder.RecommendViewHolder -> {
                // The recommendations come from the view model's current recommendList, not from
                // recommendItems, and a null value gives an empty row. A new horizontal layout
                // manager and a new RecommendAdapter are set on every bind, replacing whatever the
                // recycled holder had.
                val cellItems = recommendItemViewModel.recommendList.value?.map {
                    RecommendViewItem.RecommendCellViewItem(it)
                } ?: emptyList()
                val recyclerView = holder.recyclerView
                val linearLayoutManager = LinearLayoutManager(holder.itemView.context)
                linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                recyclerView.layoutManager = linearLayoutManager
                recyclerView.adapter = RecommendAdapter(cellItems, holder.viewModel)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            // Each view type from getItemViewType maps to one layout and holder. Any other value
            // throws IllegalArgumentException, so a new FavoriteListViewItem kind needs its own
            // branch here.
            2131297333 -> {
                val binding = DataBindingUtil.inflate<FavoriteItemBaseBinding>(inflater, R.layout.view_fav_item_cell, parent, false)
                FavoriteListViewHolder.FavoriteCellViewHolder(binding)
            }
            2131297340 -> {
                val binding = DataBindingUtil.inflate<RecyclerListBaseBinding>(inflater, R.layout.view_recommend_list, parent, false)
                RecommendHolder.RecommendViewHolder(binding, recommendItemViewModel)
            }
            2131297342 -> {
                val binding = DataBindingUtil.inflate<PlainContentBinding>(inflater, R.layout.view_loading_error_cell, parent, false)
                FavoriteListViewHolder.ReloadViewHolder(binding)
            }
            2131297335 -> {
                val binding = SimpleItemBinding.inflate(inflater, parent)
                FavoriteListViewHolder.PagingViewHolder(binding)
            }
            else -> {
                throw IllegalArgumentException("ViewType error.")
            }
        }
    }
}

/**
 * The reload row's tap: asks the list listener for the next page again.
 */
class ReloadPresenter(private val adapter: FavoriteListAdapter) : BackHandler {
    override fun handle() {
        adapter.favoriteListItemListener.loadMore()
    }
}

/**
 * A favourite cell's taps: the cell opens the product, the star removes the favourite.
 */
class FavoritePresenter(private val adapter: FavoriteListAdapter) {
    fun onItemClick(productId: Long) = adapter.favoriteListItemListener.onItemClicked(productId)

    fun onStarClick(productId: Long) = adapter.favoriteListItemListener.onItemDeleted(productId)
}
