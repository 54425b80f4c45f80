/*
 * Wraps a suggested search selection as a checkable row for the search condition list. It supplies
 * the row's text, item and presenter, and it holds its own checked state.
 */
package app.search.suggest

import app.search.adapter.SearchConditionListViewItem
import app.teltevo.SearchItem

sealed class SearchSuggestCellItem {
    data class SearchSuggestCellViewItem(
        private val item: SearchSuggestSelectionItem,
        private val presenter: SearchConditionListViewItem.SearchConditionPresenter,
        private var selected: Boolean = false
    ) : SearchSuggestCellItem(),
        SearchConditionListViewItem.SearchConditionCellViewItemInterface {

        fun isCheckable(): Boolean = true

        override fun isChecked(): Boolean = selected

        override val visibleChevron: Boolean = false

        override fun getPresenter(): SearchConditionListViewItem.SearchConditionPresenter = presenter

        override val visibleIcon: Boolean = false

        override fun getBadge(): Int? = null

        /**
         * Because selected is a constructor property of a data class, changing it here also
         * changes the instance's equals and hashCode.
         */
        override fun setChecked(selected: Boolean) {
            this.selected = selected
        }

        override fun getItem(): SearchItem = item

        /**
         * A suggestion with no keyword shows as an empty row text.
         */
        override fun getText(): String = item.keyword ?: ""
    }
}
