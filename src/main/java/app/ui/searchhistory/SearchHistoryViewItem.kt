/*
 * Defines the history list's row models, each carrying the viewType the adapter uses to pick a
 * holder. The cell row wraps a SearchHistorySelectionItem and a presenter as a search-condition
 * cell. Its text is the query string, it is never checked, and it shows an ic_clear badge.
 * Equality comes from the data class over item and presenter.
 */
package app.ui.searchhistory

import app.search.adapter.SearchConditionListViewItem.SearchConditionCellViewItemInterface
import app.search.adapter.SearchConditionListViewItem.SearchConditionPresenter
import jp.telrelia.app.R

sealed class SearchHistoryViewItem
{
    abstract val viewType: Int

    data class SearchHistoryCellViewItem(
        private val item: SearchHistorySelectionItem,
        private val presenter: SearchConditionPresenter
    ) : SearchHistoryViewItem(), SearchConditionCellViewItemInterface {
        override fun getText(): String = item.queryString
        override fun isChecked(): Boolean = false
        override val visibleChevron: Boolean = false
        /**
         * Cells are not checkable and show no chevron; their icon removes the history (the presenter's onItemClicked).
         */
        override fun setChecked(checked: Boolean) {}
        override val visibleIcon: Boolean = true
        override fun getBadge(): Int? = R.drawable.ic_clear
        override fun getItem(): SearchHistorySelectionItem = item
        override fun getPresenter(): SearchConditionPresenter = presenter
        /**
         * Must equal the id SearchHistoryAdapter.onCreateViewHolder accepts, or creating the
         * holder throws.
         */
        override val viewType: Int = R.id.search_history_list_cell

    }

}
