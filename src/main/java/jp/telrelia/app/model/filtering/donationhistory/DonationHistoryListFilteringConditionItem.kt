/*
 * Declares the donation-history filter condition items. Each nested type fixes the request
 * parameter name its selections map to, while implementors supply the value, name and count. All
 * four kinds are flat, with no child items.
 */
package jp.telrelia.app.model.filtering.donationhistory

import jp.telrelia.app.model.filtering.FilteringConditionItemInterface
import jp.telrelia.app.model.filtering.FilteringConditionParameterName

interface DonationHistoryListFilteringConditionItem : FilteringConditionItemInterface {
    /**
     * Count stays abstract, so every implementor must supply it (null if it has none). Children is
     * null unless a subtype overrides it.
     */
    override val count: Int?
    override val children: List<FilteringConditionItemInterface>?
        get() = null

    interface DonateKind : DonationHistoryListFilteringConditionItem {
        override val parameterName: FilteringConditionParameterName
            get() = FilteringConditionParameterName.DONATE_KIND
    }

    interface ReceiptStatus : DonationHistoryListFilteringConditionItem {
        override val parameterName: FilteringConditionParameterName
            get() = FilteringConditionParameterName.RECEIPT_STATUS
    }

    interface DeliveryStatus : DonationHistoryListFilteringConditionItem {
        override val parameterName: FilteringConditionParameterName
            get() = FilteringConditionParameterName.DELIVERY_STATUS
    }

    interface DeliveName : DonationHistoryListFilteringConditionItem {
        override val parameterName: FilteringConditionParameterName
            get() = FilteringConditionParameterName.DELIVE_NAME
    }
}
