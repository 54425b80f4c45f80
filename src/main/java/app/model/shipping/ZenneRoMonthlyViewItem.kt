/*
 * Defines the row kinds that the monthly adapter shows, each tied to the view type resource id
 * that picks its holder. DiffUtil identity comes from isTheSame: by default two rows are the same
 * when their viewType matches, search rows compare year and month, and order rows compare orderId.
 * Content equality uses data class or object equality, and no payload is ever returned, so any
 * changed row is rebound in full.
 */
package app.model.shipping

import jp.telrelia.app.R
import jp.telrelia.app.util.DiffUtilAvailable
import jp.telrelia.app.ui.zennero.adapter.ZenneRoOrder

sealed class ZenneRoMonthlyViewItem: DiffUtilAvailable<ZenneRoMonthlyViewItem> {
    /**
     * ページング
     */
    object PagingViewItem: ZenneRoMonthlyViewItem() {
        override val viewType: Int
            get() = R.id.view_type_shipping_calendar_paging
    }

    /**
     * スペース
     */
    object SpacerViewItem: ZenneRoMonthlyViewItem() {
        override val viewType: Int
            get() = R.id.view_type_shipping_calendar_spacer
    }

    /**
     * 月別検索
     * @param[year] 年
     * @param[month] 月
     */
    data class ZenneRoSearchViewItem(val year: Int, val month: Int): ZenneRoMonthlyViewItem() {
        override val viewType: Int
            get() = R.id.view_type_shipping_calendar_search
        
        /**
         * Two search rows are the same only when both year and month match.
         */
        override fun isTheSame(other: ZenneRoMonthlyViewItem): Boolean {
            return other is ZenneRoSearchViewItem && year == other.year && month == other.month
        }
    }

    /**
     * 注文
     * @property[year] 年
     * @property[month] 月
     * @property[order] 注文
     */
    data class ZenneRoOrderViewItem(
        val year: Int,
        val month: Int,
        val order: ZenneRoOrder
    ): ZenneRoMonthlyViewItem() {
        override val viewType: Int
            get() = R.id.view_type_shipping_calendar_order
        
        /**
         * Only orderId decides identity, so an order that moves to a different year or month still
         * counts as the same row.
         */
        override fun isTheSame(other: ZenneRoMonthlyViewItem): Boolean {
            return other is ZenneRoOrderViewItem && order.orderId == other.order.orderId
        }
    }

    /**
     * データなし
     */
    object NoItemViewItem: ZenneRoMonthlyViewItem() {
        override val viewType: Int
            get() = R.id.view_type_shipping_calendar_no_item
    }

    /**
     * 区切り
     */
    object DividerViewItem: ZenneRoMonthlyViewItem() {
        override val viewType: Int
            get() = R.id.view_type_shipping_calendar_divider
    }

    abstract val viewType: Int
    /**
     * Two rows of the same view type count as the same item, for example two DividerViewItem rows
     * at different positions.
     */
    override fun isTheSame(other: ZenneRoMonthlyViewItem): Boolean {
        return viewType == other.viewType
    }

    /**
     * Contents are equal only when the items are equal, so an order with the same orderId but new
     * fields is rebound.
     */
    final override fun isContentsTheSame(other: ZenneRoMonthlyViewItem): Boolean {
        return this == other
    }

    /**
     * Returning null makes DiffUtil rebind a changed row in full instead of applying a partial
     * update.
     */
    final override fun getChangePayload(other: ZenneRoMonthlyViewItem): Any? {
        return null
    }
}
