/*
 * Models the rows of the unlisted-order list as a closed set of item kinds. Each kind reports a
 * layout view type and decides whether another item is the same row for the diffing done through
 * DiffUtilAvailable. The two singleton kinds match any item with an equal view type. The show-more
 * and order items compare their own data instead. Every comparison coming in through the interface
 * casts its argument to UnlistedItem, so it must only be given items of this hierarchy.
 */
package app.model.shipping

import jp.telrelia.app.ui.zennero.adapter.ZenneRoUnlistedOrder
import jp.telrelia.app.util.DiffUtilAvailable
import jp.telrelia.app.R

sealed class UnlistedItem : DiffUtilAvailable<Any> {

    abstract fun viewType(): Int

    open fun isTheSame(other: UnlistedItem): Boolean {
        return viewType() == other.viewType()
    }

    /**
     * Always returns null, so no partial-update payload is ever offered. The cast only has an
     * effect when the argument is not an UnlistedItem, in which case it throws.
     */
    override fun getChangePayload(other: Any): Any? {
        other as UnlistedItem
        return null
    }

    /**
     * Contents and identity go through the same check. An item therefore either matches fully or
     * counts as a different row; there is no case of the same row with changed contents.
     */
    override fun isContentsTheSame(other: Any): Boolean {
        return isTheSame(other as UnlistedItem)
    }

    override fun isTheSame(other: Any): Boolean {
        return isTheSame(other as UnlistedItem)
    }

    object PagingItem : UnlistedItem() {
        private val viewType = R.id.shipping_calendar_unlisted_paging

        override fun viewType(): Int {
            return viewType
        }
    }

    object NoOrderItem : UnlistedItem() {
        private val viewType = R.id.shipping_calendar_unlisted_no_order

        override fun viewType(): Int {
            return viewType
        }
    }

    class ShowMoreItem(
            val leftCount: Int
    ) : UnlistedItem() {

        private val viewType = R.id.shipping_calendar_unlisted_show_more

        /**
         * A different leftCount makes a different row: ShowMoreItem(5) against ShowMoreItem(3)
         * gives false.
         */
        override fun isTheSame(other: UnlistedItem): Boolean {
            return other is ShowMoreItem && leftCount == other.leftCount
        }

        override fun viewType(): Int {
            return viewType
        }

        /**
         * Equality and hashCode both rest on leftCount alone, so the two stay consistent.
         */
        override fun equals(
                other: Any?
        ): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ShowMoreItem) {
                return false
            }
            if (leftCount != other.leftCount) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return Integer.hashCode(leftCount)
        }

        override fun toString(): String {
            val description = "ZenneRoShowMoreViewItem(leftCount=$leftCount)"
            return description
        }
    }

    class OrderItem(
            val order: ZenneRoUnlistedOrder
    ) : UnlistedItem() {

        private val viewType = R.id.shipping_calendar_unlisted_order

        /**
         * Two orders match only when both orderId and deliveryReceiptCheckFlg are equal. The same
         * order with its receipt flag toggled counts as a different row.
         */
        override fun isTheSame(other: UnlistedItem): Boolean {
            return when {
                other !is OrderItem -> {
                    false
                }
                else -> {
                    val sameOrderId = order.orderId == other.order.orderId
                    val sameReceiptCheckFlg = order.deliveryReceiptCheckFlg == other.order.deliveryReceiptCheckFlg

                    // The infix `and` evaluates both comparisons, unlike `&&`; with plain Booleans
                    // the result is the same.
                    sameOrderId and sameReceiptCheckFlg
                }
            }
        }

        override fun viewType(): Int {
            return viewType
        }

        override fun equals(
                other: Any?
        ): Boolean {
            if (this === other) {
                return true
            }
            if (other !is OrderItem) {
                return false
            }
            // Equality delegates to the order's own equals, and hashCode uses the order's hash to
            // match it.
            if (order != other.order) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return order.hashCode()
        }

        override fun toString(): String {
            val description = "ZenneRoUnlistedOrderViewItem(order=$order)"
            return description
        }
    }
}
