/*
 * Models the two kinds of row in the shop order list. OrderItem wraps one order and exposes an
 * ItemViewModel built from it. ShopItem works out a set of display flags in its constructor from
 * the application term, the shop's online contract state, and whether the order is new and paid.
 * All flags start false, and only the matched branch turns some of them on.
 */
package app.onestop4

import app.onestop2.ItemViewModel
import jp.telrelia.app.model.onestop.OneStopApplicationTerm
import jp.telrelia.app.model.onestop.OneStopOnlineContract
import jp.telrelia.app.model.onestop.OneStopOrderListItemInterface
import jp.telrelia.app.model.onestop.OneStopOrderListShopInterface
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter as b_2

abstract class ShopOrderListItem {
    class OrderItem(item: OneStopOrderListItemInterface) : ShopOrderListItem() {
        val item: OneStopOrderListItemInterface
        val dateFormatter: b_2
        val viewModel: ItemViewModel

        init {
            dateFormatter = b_2.ofPattern("yyyy-MM-dd")
            this.item = item
            // Built once here, so itemViewModel returns the same instance on every read.
            viewModel = ItemViewModel(item)
        }

        /** The row's product, as the order row binding names it. */
        val itemViewModel: ItemViewModel get() = viewModel

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is OrderItem) {
                return false
            }
            // Only the wrapped order takes part in equality; dateFormatter and viewModel are
            // ignored.
            if (item != other.item) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // Stays consistent with equals by hashing the same single field.
            return item.hashCode()
        }

        override fun toString(): String {
            return "Order(item=" + item + ")"
        }
    }

    /**
     * A row for one shop. Its flags are computed once at construction from the arguments and the
     * shop's state on the given date.
     */
    class ShopItem(
            shop: OneStopOrderListShopInterface,
            index: Int,
            isNew: Boolean,
            isDisabled: Boolean, isPaid: Boolean, date: LocalDate, term: Int) : ShopOrderListItem() {
        val shop: OneStopOrderListShopInterface
        val index: Int
        val term: Int
        val enabled: Boolean
        /**
         * All of these flags default to false, and the constructor only ever sets some of them to
         * true.
         */
        var canApply = false
        var hasContract = false
        var showsNotice = false
        var canShowDetail = false
        var isContractActive = false
        var canOnlineApply = false
        var hasEndNotice = false
        var isClosed = false
        var outOfTerm = false

        init {
            this.shop = shop
            this.index = index
            this.term = term
            enabled = !isDisabled
            // The display flags depend on the application term, the shop's online contract state and the order state.
            val t = OneStopApplicationTerm(term)
            // Every branch below splits the same way. A new, paid order sets only canApply. A new,
            // unpaid order sets the branch's contract flags. Any other order adds canShowDetail to
            // those flags.
            if (t.isInTerm(date)) {
                // If the contract flag matches none of the branches, every flag stays false even
                // within the term.
                if (shop.onestopOnlineContractFlg == OneStopOnlineContract.NONE) {
                    if (isNew && isPaid) {
                        canApply = true
                    } else if (isNew && !isPaid) {
                        hasContract = true
                        showsNotice = true
                    } else {
                        hasContract = true
                        showsNotice = true
                        canShowDetail = true
                    }
                } else if (shop.onestopOnlineContractFlg == OneStopOnlineContract.CONTRACTED && !shop.isOnlineContractStarted(date)) {
                    if (isNew && isPaid) {
                        canApply = true
                    } else if (isNew && !isPaid) {
                        hasContract = true
                        showsNotice = true
                    } else {
                        hasContract = true
                        showsNotice = true
                        canShowDetail = true
                    }
                } else if (shop.onestopOnlineContractFlg == OneStopOnlineContract.CONTRACTED && shop.isOnlineContractStarted(date)) {
                    if (isNew && isPaid) {
                        canApply = true
                    } else if (isNew && !isPaid) {
                        hasContract = true
                        isContractActive = true
                        canOnlineApply = shop.canOnestopOnlineApply
                    } else {
                        hasContract = true
                        isContractActive = true
                        canOnlineApply = shop.canOnestopOnlineApply
                        canShowDetail = true
                    }
                } else if (shop.onestopOnlineContractFlg == OneStopOnlineContract.CANCELED
                        && !shop.shouldShowOnlineContractEndNotice() && shop.isOnlineApplicationNotClosed(date)) {
                    if (isNew && isPaid) {
                        canApply = true
                    } else if (isNew && !isPaid) {
                        hasContract = true
                        isContractActive = true
                        canOnlineApply = shop.canOnestopOnlineApply
                    } else {
                        hasContract = true
                        isContractActive = true
                        canOnlineApply = shop.canOnestopOnlineApply
                        canShowDetail = true
                    }
                } else if (shop.onestopOnlineContractFlg == OneStopOnlineContract.CANCELED
                        && !shop.shouldShowOnlineContractEndNotice() && !shop.isOnlineApplicationNotClosed(date)) {
                    if (isNew && isPaid) {
                        canApply = true
                    } else if (isNew && !isPaid) {
                        hasContract = true
                        showsNotice = true
                    } else {
                        hasContract = true
                        showsNotice = true
                        canShowDetail = true
                    }
                } else if (shop.onestopOnlineContractFlg == OneStopOnlineContract.CANCELED && shop.shouldShowOnlineContractEndNotice() && shop.isOnlineApplicationNotClosed(date)) {
                    if (isNew && isPaid) {
                        canApply = true
                    } else if (isNew && !isPaid) {
                        hasEndNotice = true
                        hasContract = true
                        isContractActive = true
                        canOnlineApply = shop.canOnestopOnlineApply
                    } else {
                        hasEndNotice = true
                        hasContract = true
                        isContractActive = true
                        canOnlineApply = shop.canOnestopOnlineApply
                        canShowDetail = true
                    }
                } else if (shop.onestopOnlineContractFlg == OneStopOnlineContract.CANCELED && shop.shouldShowOnlineContractEndNotice() && !shop.isOnlineApplicationNotClosed(date)) {
                    if (isNew && isPaid) {
                        canApply = true
                    } else if (isNew && !isPaid) {
                        isClosed = true
                        hasContract = true
                        showsNotice = true
                    } else {
                        isClosed = true
                        hasContract = true
                        showsNotice = true
                        canShowDetail = true
                    }
                }
            } else {
                // Out of term, no other flag is computed, whatever the contract or order state.
                outOfTerm = true
            }
        }
    }
}
