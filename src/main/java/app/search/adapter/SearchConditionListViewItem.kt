/*
 * Models the rows of the refinement list as four item kinds under one abstract base, each also
 * implementing the cell interface that the bindings and click listener use. Each item wraps a
 * search item, computes its display text, picks its layout through getViewType and keeps a mutable
 * checked flag that setChecked changes. Clicks go back through getPresenter to a
 * SearchConditionPresenter, which gets the clicked search item and whether any cell is still
 * checked.
 */
package app.search.adapter

import android.content.Context
import app.R
import app.search.ui.TelteVoFragment
import app.teltevo.BackItem
import app.teltevo.RefineConditionItem
import app.teltevo.RefineConditionSelectionItem
import jp.telrelia.app.model.search.SearchConditionRefineType as RefineType
import app.teltevo.SearchItem

/**
 * 条件の絞込のすべての一覧
 * RecyclerViewに表示するアイテム群
 */
abstract class SearchConditionListViewItem {
    // 項目自体
    data class SearchConditionCellViewItem(
        private val item: RefineConditionItem,
        private var selected: Boolean,
        private val presenter: SearchConditionPresenter,
        override val visibleChevron: Boolean = true
    ) : SearchConditionListViewItem(), SearchConditionCellViewItemInterface {
        /**
         * Because selected is a constructor property of this data class, changing it also changes
         * equals and hashCode for this instance.
         */
        override fun setChecked(selected: Boolean) {
            this.selected = selected
        }

        /**
         * Taken once at construction, so a later change on the wrapped item is not seen.
         */
        override val visibleIcon: Boolean = item.visibleIcon

        /**
         * A null name becomes an empty string. For example, name "Tokyo" with count 1234 gives
         * "Tokyo（1,234）" in a locale that groups digits with commas, while the condition id
         * "shipping_month_all" shows only the name with no count.
         */
        override fun getText(): String =
            "${item.name.orEmpty()}${if (item.conditionID == "shipping_month_all") "" else "（%,d）".format(item.count)}"

        override fun getItem(): SearchItem = item

        override fun getBadge(): Int? = item.iconRes

        /**
         * This type shares the plain cell layout with the all-items and refine-type rows; only the
         * checkbox item uses the other layout.
         */
        override fun getViewType(): Int = R.id.search_condition_cell

        override fun isChecked(): Boolean = selected

        override fun getPresenter(): SearchConditionPresenter = presenter
    }

    // 全一覧項目
    data class SearchConditionCellViewAllItem(
        private val item: BackItem,
        private val text: String,
        private var selected: Boolean,
        private val presenter: SearchConditionPresenter,
        override val visibleChevron: Boolean = true
    ) : SearchConditionListViewItem(), SearchConditionCellViewItemInterface {
        override fun setChecked(selected: Boolean) {
            this.selected = selected
        }

        /**
         * The all-items row never shows an icon or badge, and its text is the string it was given,
         * not derived from the item.
         */
        override val visibleIcon: Boolean = false

        override fun getText(): String = text

        override fun getItem(): SearchItem = item

        override fun getBadge(): Int? = null

        override fun getViewType(): Int = R.id.search_condition_cell

        override fun isChecked(): Boolean = selected

        override fun getPresenter(): SearchConditionPresenter = presenter
    }

    /**
     * Labels a whole refinement category. Its text comes from a string resource chosen by the
     * category type and is resolved once, when the item is built.
     */
    data class RefineConditionViewItem(
        private val context: Context,
        private val item: RefineConditionSelectionItem,
        private val presenter: TelteVoFragment
    ) : SearchConditionListViewItem(), SearchConditionCellViewItemInterface {
        override fun setChecked(selected: Boolean) {
            this.selected = selected
        }

        override val visibleChevron: Boolean = true

        override val visibleIcon: Boolean = false

        /**
         * The when covers every refine type. PREF, SHOP, CATEGORY, RECOMMEND and SHIPPING_MONTH
         * throw, so building this item for one of those fails at construction.
         */
        private val text: String = context.getString(
            when (item.type) {
                RefineType.PREF,
                RefineType.SHOP,
                RefineType.CATEGORY,
                RefineType.RECOMMEND,
                RefineType.SHIPPING_MONTH -> throw IllegalArgumentException("unknown")
                RefineType.CATEGORY_GROUP -> R.string.search_refine_category
                RefineType.PRICE -> R.string.search_refine_price
                RefineType.REGION -> R.string.search_refine_region
                RefineType.SHIPPING_TYPE -> R.string.search_refine_shipping_method
                RefineType.PAYMENT -> R.string.search_refine_payment_method
                RefineType.REGULAR_SERVICE -> R.string.search_refine_regular_service
                RefineType.ONESTOP -> R.string.search_refine_consolidated_arrival
                RefineType.DELIV_SELECT_DATE_SETTING -> R.string.search_refine_shipping_date
            }
        )

        override fun getText(): String = text

        override fun getItem(): SearchItem = item

        override fun getBadge(): Int? = null

        override fun getViewType(): Int = R.id.search_condition_cell

        /**
         * Starts from the wrapped item's flag. Declared in the body, it is left out of this data
         * class's equals, hashCode and copy.
         */
        private var selected: Boolean = item.selected

        override fun isChecked(): Boolean = selected

        /**
         * The fragment is returned as the presenter, so TelteVoFragment must implement
         * SearchConditionPresenter.
         */
        override fun getPresenter(): SearchConditionPresenter = presenter
    }

    data class SearchConditionCheckboxCellViewItem(
        private val item: RefineConditionItem,
        private var selected: Boolean,
        private val presenter: SearchConditionPresenter,
        override val visibleChevron: Boolean = true
    ) : SearchConditionListViewItem(), SearchConditionCellViewItemInterface {
        override fun setChecked(selected: Boolean) {
            this.selected = selected
        }

        override val visibleIcon: Boolean = item.visibleIcon

        /**
         * Unlike the plain cell, this always appends the count. For example, name null and count 5
         * gives "（5）".
         */
        override fun getText(): String = "${item.name.orEmpty()}（${"%,d".format(item.count)}）"

        override fun getItem(): SearchItem = item

        override fun getBadge(): Int? = item.iconRes

        override fun getViewType(): Int = R.id.search_condition_checkbox_cell

        override fun isChecked(): Boolean = selected

        override fun getPresenter(): SearchConditionPresenter = presenter
    }

    /**
     * Returns a layout resource id, which the adapter uses directly as the RecyclerView view type.
     */
    abstract fun getViewType(): Int

    /**
     * What a bound row needs: display text, optional badge drawable, chevron and icon visibility,
     * the checked state with its setter, and the presenter that clicks are reported to.
     */
    interface SearchConditionCellViewItemInterface {
        fun getText(): String

        fun getItem(): SearchItem

        fun getBadge(): Int?

        fun getPresenter(): SearchConditionPresenter

        fun isChecked(): Boolean

        val visibleChevron: Boolean

        fun setChecked(checked: Boolean)

        val visibleIcon: Boolean
    }

    /**
     * Gets click callbacks from rows; onSelectAllChanged gets true while at least one item in the
     * adapter is checked.
     */
    interface SearchConditionPresenter {
        fun onItemClicked(item: SearchItem)

        fun onItemChevronClicked(item: SearchItem)

        fun onSelectAllChanged(checked: Boolean)
    }
}
