/*
 * Declares one view holder type per kind of search result row. Each holder wraps a generated
 * binding and hands its root view to RecyclerView.ViewHolder. The product, system and special
 * holders also keep the SearchResultFragment as their presenter, and the product and system
 * holders also keep a Context. The rest hold only their binding.
 */
package app.search.list

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AvatarBinding
import app.databinding.DayItemBinding
import app.databinding.EmptyBinding4
import app.databinding.EmptyContentBinding
import app.databinding.FlexLayoutBinding
import app.databinding.ListPickerBinding
import app.databinding.PlainContentBinding
import app.databinding.SimpleItemBinding
import app.search.ui.SearchResultFragment

/**
 * Because the class is sealed, a when over holder types can cover every subtype without an else
 * branch. As data classes, holders compare equal by their bindings and other constructor values.
 */
sealed class SearchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /** 通常商品検索結果 */
    data class SearchResultProductViewHolder(
            val context: Context,
            val binding: DayItemBinding,
            val searchResultViewPresenter: SearchResultFragment
    ) : SearchViewHolder(binding.root)

    /** システムおすすめ，スポンサードリンク */
    data class SearchResultSystemViewHolder(
            val context: Context,
            val binding: ListPickerBinding,
            val searchResultOtherItemViewPresenter: SearchResultFragment
    ) : SearchViewHolder(binding.root)

    /** お知らせ */
    data class SearchResultSpecialViewHolder(
            val binding: AvatarBinding,
            val searchResultOtherItemViewPresenter: SearchResultFragment
    ) : SearchViewHolder(binding.root)

    /** 再読み込み */
    data class ReloadViewHolder(val binding: PlainContentBinding) : SearchViewHolder(binding.root)

    /** 区切り線 */
    data class DividerViewHolder(val binding: EmptyContentBinding) : SearchViewHolder(binding.root)

    /** ページング */
    data class PagingViewHolder(val binding: SimpleItemBinding) : SearchViewHolder(binding.root)

    /** 検索タグ */
    data class SearchResultTagViewHolder(val binding: FlexLayoutBinding) :
            SearchViewHolder(binding.root)

    /** 該当なし */
    data class NoItemLabelViewHolder(val binding: EmptyBinding4) : SearchViewHolder(binding.root)
}
