package app.ui.fragment

import androidx.annotation.StringRes
import app.onestop2.ItemViewModel
import jp.telrelia.app.model.onestop.OneStopOrderListItemInterface
import jp.telrelia.app.util.DiffUtilAvailable

sealed interface OrderListItem : DiffUtilAvailable<OrderListItem> {

    data class OrderItem(
        val item: OneStopOrderListItemInterface,
        val checked: Boolean,
        val enabled: Boolean,
        val isApplyLimit: Boolean,
        val type: Int
    ) : OrderListItem {
        /**
         * This is a body property, so equals, hashCode and copy ignore it.
         */
        val itemModel = ItemViewModel(item)

        /** The order, as the order row reads it. */
        val order: OneStopOrderListItemInterface get() = item

        /** The row's background by its place in the list ([type]: 1 only, 2 first, 3 last, 4 middle). */
        val background: RowBackground get() = RowBackground.entries.first { it.type == type }

        /** The last (or only) row draws no divider and no order number under it. */
        val dividerHidden: Boolean get() = type == 1 || type == 3

        override fun isContentsTheSame(other: OrderListItem) =
            this == other
        /**
         * Identity uses full equality, so a change to checked or enabled makes DiffUtil remove and
         * reinsert the row instead of updating it.
         */
        override fun isTheSame(other: OrderListItem) =
            this == other
        /**
         * A null payload means a changed row is fully rebound.
         */
        override fun getChangePayload(other: OrderListItem) = null
    }

    data class TextItem(
        @StringRes @JvmField val textResId: Int
    ) : OrderListItem {
        override fun isContentsTheSame(other: OrderListItem) =
            this == other
        override fun isTheSame(other: OrderListItem) =
            this == other
        override fun getChangePayload(other: OrderListItem) = null
    }
}

/** An order row's background drawable by the row's place in the order select list. */
enum class RowBackground(val type: Int, @androidx.annotation.DrawableRes val resId: Int) {
    ONLY(1, jp.telrelia.app.R.drawable.bg_onestop_status_row_top),
    FIRST(2, jp.telrelia.app.R.drawable.bg_onestop_status_row_top),
    LAST(3, jp.telrelia.app.R.drawable.bg_onestop_status_row_bottom),
    MIDDLE(4, jp.telrelia.app.R.drawable.bg_onestop_status_row_middle)
}
