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
        @StringRes val textResId: Int
    ) : OrderListItem {
        override fun isContentsTheSame(other: OrderListItem) =
            this == other
        override fun isTheSame(other: OrderListItem) =
            this == other
        override fun getChangePayload(other: OrderListItem) = null
    }
}
