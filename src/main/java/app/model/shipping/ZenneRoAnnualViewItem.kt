/*
 * Defines the sealed set of rows that the shipping calendar adapters diff and show: month cells,
 * order cells inside a month, and a paging cell. Each row reports a view type taken from resource
 * ids, which the adapters switch on in onCreateViewHolder. The untyped DiffUtilAvailable callbacks
 * cast their argument and hand it to the typed isTheSame, which subclasses override to define
 * identity. Month and order rows compare contents by data-class equality.
 */
package app.model.shipping

import jp.telrelia.app.R
import jp.telrelia.app.ui.zennero.adapter.ZenneRoOrder
import jp.telrelia.app.util.DiffUtilAvailable

/**
 * 配送カレンダー
 * のリサイクラービューの１セルに転記するデータの実態
 */
sealed class ZenneRoAnnualViewItem : DiffUtilAvailable<Any> {

    /**
     * Must return one of the view type ids that the adapter showing the item accepts in
     * onCreateViewHolder.
     */
    abstract fun getViewType(): Int

    /**
     * Default identity: any two rows of the same view type count as the same row, which
     * PagingViewItem relies on.
     */
    open fun isTheSame(other: ZenneRoAnnualViewItem): Boolean {
        return this.getViewType() == other.getViewType()
    }

    /**
     * Returns null for every row; the cast throws ClassCastException when o is not a
     * ZenneRoAnnualViewItem.
     */
    override fun getChangePayload(o: Any): Any? {
        val item = o as ZenneRoAnnualViewItem
        return null
    }

    /**
     * The default contents check reuses the identity check, so same-type rows without an override
     * are never reported as changed.
     */
    override fun isContentsTheSame(o: Any): Boolean {
        return this.isTheSame(o as ZenneRoAnnualViewItem)
    }

    /**
     * Overload resolution picks the typed isTheSame for the cast argument, so subclass overrides
     * decide identity.
     */
    override fun isTheSame(o: Any): Boolean {
        return this.isTheSame(o as ZenneRoAnnualViewItem)
    }

    //**********************************************************************************************
    // 横軸スクロール
    //**********************************************************************************************
    class PagingViewItem : ZenneRoAnnualViewItem() {
        companion object {
            /**
             * A shared single instance; because identity goes by view type only, any
             * PagingViewItem matches any other in a diff.
             */
            val instance = PagingViewItem()
            val viewType = R.id.view_type_shipping_paging
        }

        override fun getViewType(): Int {
            return viewType
        }
    }

    //**********************************************************************************************
    // NestType2
    //**********************************************************************************************
    /**
     * @param order オーダーアイテム
     */
    data class ZenneRoMonthOrderViewItem(val order: ZenneRoOrder) : ZenneRoAnnualViewItem() {
        companion object {
            val viewType = R.id.view_type_shipping_calendar_month_order
        }

        override fun getViewType(): Int {
            return Companion.viewType
        }

        /**
         * Orders are identified by orderDetailId alone; other changes to an order are compared as
         * contents.
         */
        override fun isTheSame(other: ZenneRoAnnualViewItem): Boolean {
            return (other is ZenneRoMonthOrderViewItem) && (this.order.orderDetailId == other.order.orderDetailId)
        }

        /**
         * Uses data-class equality, so any change to order, by its equals, rebinds the same cell.
         */
        override fun isContentsTheSame(o: Any): Boolean {
            return this == o
        }
    }

    //**********************************************************************************************
    // NestType1
    //**********************************************************************************************
    /**
     * セル１つに該当するViewModel
     *
     * @param year この月の西暦
     * @param month この月の月
     * @param receivedCount 配送済み件数
     * @param totalCount 配送予定件数
     * @param orderItemList この月の注文一覧
     */
    data class ZenneRoMonthViewItem(
        val year: Int,
        val month: Int,
        val receivedCount: Int,
        val totalCount: Int,
        val orderItemList: List<ZenneRoOrder>
    ) : ZenneRoAnnualViewItem() {
        companion object {
            val viewType = R.id.view_type_shipping_calendar_month
        }

        override fun getViewType(): Int {
            return Companion.viewType
        }

        /**
         * Counts are part of identity, so a changed receivedCount or totalCount makes the diff
         * replace the cell. A change to orderItemList alone keeps the identity and is compared as
         * contents.
         */
        override fun isTheSame(other: ZenneRoAnnualViewItem): Boolean {
            return when (other) {
                is ZenneRoMonthViewItem -> {
                    this.year == other.year &&
                            this.month == other.month &&
                            this.totalCount == other.totalCount &&
                            (this.receivedCount == other.receivedCount)
                }
                else -> false
            }
        }

        /**
         * Includes orderItemList, compared element by element, so a month with unchanged counts
         * but different orders is rebound in place rather than replaced.
         */
        override fun isContentsTheSame(o: Any): Boolean {
            return this == o
        }
    }
}
