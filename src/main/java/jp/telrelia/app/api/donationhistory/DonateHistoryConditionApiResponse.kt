/*
 * Decodes the server's answer to the donation-history filter-condition request with Moshi. The
 * usual status, error and result envelope wraps a Detail that holds four option lists. Each item
 * in those lists carries a value, a display name and a count. Every nested type maps its
 * snake_case keys onto the shared filtering interfaces, so consumers read value, name and count
 * the same way whichever list an item came from.
 */
package jp.telrelia.app.api.donationhistory

import com.squareup.moshi.Json as q_2
import jp.telrelia.app.api.ApiResponseErrorInterface
import jp.telrelia.app.api.ApiResponseInterface
import jp.telrelia.app.api.ApiResponseResultInterface
import jp.telrelia.app.api.ApiResponseStatusInterface
import jp.telrelia.app.model.filtering.donationhistory.DonationHistoryListFilteringConditionItem
import jp.telrelia.app.model.filtering.donationhistory.DonationHistoryListFilteringConditionResponse

/* 寄附履歴一覧/フィルタリング */
data class DonateHistoryConditionApiResponse(
        override val status: ApiResponseStatusInterface.StatusResponse,
        override val error: ApiResponseErrorInterface.ErrorResponse?,
        override val result: ApiResponseResultInterface.ResultResponse<Detail>?
) : ApiResponseInterface<DonateHistoryConditionApiResponse.Detail> {
    /**
     * This is the result payload. Implementing the filtering-condition response interface lets it
     * be passed wherever that interface is expected, without conversion.
     */
    data class Detail(
            @param:q_2(name = "donate_kind_list")
            override val donateKindList: List<DonateKindListItem>,
            @param:q_2(name = "delivery_status_list")
            override val deliveryStatusList: List<DeliveryStatusListItem>,
            @param:q_2(name = "delive_name_list")
            override val deliveNameList: List<DeliveNameListItem>,
            @param:q_2(name = "receipt_status_list")
            override val receiptStatusList: List<ReceiptStatusListItem>
    ) : DonationHistoryListFilteringConditionResponse

    /**
     * Donation-kind option: value holds donate_kind, name holds donate_kind_name, and count is the
     * number the server reports for that kind.
     */
    data class DonateKindListItem(
            @param:q_2(name = "donate_kind")
            override val value: String,
            @param:q_2(name = "donate_kind_name")
            override val name: String,
            @param:q_2(name = "count")
            override val count: Int
    ) : DonationHistoryListFilteringConditionItem.DonateKind

    /**
     * Delivery-name option: the JSON sends only the name string, so that one string serves as both
     * value and label.
     */
    data class DeliveNameListItem(
            @param:q_2(name = "delive_name")
            override val value: String,
            @param:q_2(name = "count")
            override val count: Int
    ) : DonationHistoryListFilteringConditionItem.DeliveName {
        /**
         * Computed rather than stored, so it takes no part in this data class's equals, hashCode,
         * toString or copy.
         */
        override val name: String
            get() = value
    }

    /**
     * Receipt-status option, built the same way as the donation-kind item but from the
     * receipt_status keys.
     */
    data class ReceiptStatusListItem(
            @param:q_2(name = "receipt_status")
            override val value: String,
            @param:q_2(name = "receipt_status_name")
            override val name: String,
            @param:q_2(name = "count")
            override val count: Int
    ) : DonationHistoryListFilteringConditionItem.ReceiptStatus

    /**
     * Delivery-status option, built from the delivery_status keys.
     */
    data class DeliveryStatusListItem(
            @param:q_2(name = "delivery_status")
            override val value: String,
            @param:q_2(name = "delivery_status_name")
            override val name: String,
            @param:q_2(name = "count")
            override val count: Int
    ) : DonationHistoryListFilteringConditionItem.DeliveryStatus
}
