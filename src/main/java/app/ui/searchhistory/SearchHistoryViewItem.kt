package app.ui.searchhistory

import app.search.adapter.SearchConditionListViewItem.SearchConditionCellViewItemInterface
import app.search.adapter.SearchConditionListViewItem.SearchConditionPresenter
import jp.telrelia.app.R

sealed class SearchHistoryViewItem
{
    abstract val viewType: Int

    data class SearchHistoryCellViewItem(
        override val item: SearchHistorySelectionItem,
        override val presenter: SearchConditionPresenter
    ) : SearchHistoryViewItem(), SearchConditionCellViewItemInterface {
        /**
         * The cell text is the raw query string.
         */
        override val text: String = item.queryString
        override var isChecked: Boolean = false
        override val isChevronVisible: Boolean = false
        /**
         * Cells are not checkable and show no chevron or badge.
         */
        override val isCheckable: Boolean = false
        override val badge: Int? = null
        /**
         * Must equal the id that onCreateViewHolder accepts, or creating the holder throws.
         */
        override val viewType: Int = R.id.search_history_list_cell

    }

}
