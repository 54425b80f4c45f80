/*
 * Models the rows of the one-stop order list as a sealed hierarchy, so the adapter's when
 * expressions stay exhaustive. OrderItem derives its apply flags once, at construction. They
 * depend on the application status, whether checking is requested, whether the order is the user's
 * own and whether the date falls inside the application term. ApplicationStatus is an immutable
 * selectable status option, and EmptyItem is one shared placeholder row.
 */
package app.onestop.list

import app.onestop2.ItemViewModel
import jp.telrelia.app.model.onestop.OneStopApplicationStatus
import jp.telrelia.app.model.onestop.OneStopApplicationTerm
import jp.telrelia.app.model.onestop.OneStopOrderListItemInterface
import org.threeten.bp.LocalDate

sealed class OneStopOrderListItem {
    class OrderItem(
        val item: OneStopOrderListItemInterface,
        applicationStatus: OneStopApplicationStatus,
        checkApplication: Boolean,
        val isOwnOrder: Boolean,
        date: LocalDate,
        val termDays: Int
    ) : OneStopOrderListItem() {
        val itemState = ItemViewModel(item)
        /**
         * Null means no decision: both apply flags stay null unless checkApplication is true, the
         * date is in term and the order is not the user's own.
         */
        var canApplyOnline: Boolean? = null
        var canApply: Boolean? = null
        var isCompleted: Boolean = false
        var isLimitReached: Boolean = false // オンライン申請上限数に達しているか
        init {
            // When checking is off, only isCompleted can change and both apply flags keep null.
            if (checkApplication) {
                val orderInformationTerm = OneStopApplicationTerm(termDays)
                // Outside the term, or for the user's own order, every flag keeps its default,
                // even for a completed status.
                if (orderInformationTerm.isInTerm(date) && !isOwnOrder) {
                    when (applicationStatus) {
                        OneStopApplicationStatus.NONE -> {
                            canApply = true
                        }
                        OneStopApplicationStatus.ONLINE_COMPLETED, OneStopApplicationStatus.DOCUMENT_COMPLETED -> {
                            // A completed status never sets canApply; it only decides whether
                            // online application stays open. For example, a completed order at its
                            // online limit ends with canApplyOnline false, isCompleted true and
                            // isLimitReached true.
                            if (!item.reachedToOnlineApplicationCountLimit()) {
                                canApplyOnline = true
                                isCompleted = true
                            } else {
                                canApplyOnline = false
                                isCompleted = true
                                isLimitReached = true
                            }
                        }
                        OneStopApplicationStatus.NO_APPLICATION -> {
                            canApply = false
                        }
                        OneStopApplicationStatus.DUPLICATION -> {
                            canApplyOnline = false
                        }
                    }
                }
            } else {
                when (applicationStatus) {
                    OneStopApplicationStatus.NONE -> {}
                    OneStopApplicationStatus.ONLINE_COMPLETED, OneStopApplicationStatus.DOCUMENT_COMPLETED -> {
                        isCompleted = true
                    }
                    OneStopApplicationStatus.NO_APPLICATION -> {}
                    OneStopApplicationStatus.DUPLICATION -> {}
                }
            }
        }
    }
    data class ApplicationStatus(
        val applicationStatus: OneStopApplicationStatus,
        val isEnabled: Boolean,
        val isChecked: Boolean,
        val isFirstItem: Boolean,
        val isLastItem: Boolean
    ) : OneStopOrderListItem() {
        /**
         * For example, isEnabled true with isChecked true gives false, so an option that is
         * already checked cannot be chosen again.
         */
        val isSelectable: Boolean = isEnabled && !isChecked
        val status: OneStopApplicationStatus get() = applicationStatus
        val isSelected: Boolean get() = isChecked
    }
    object EmptyItem: OneStopOrderListItem()
}
