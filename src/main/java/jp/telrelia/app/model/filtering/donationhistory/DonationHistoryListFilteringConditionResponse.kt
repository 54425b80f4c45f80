/*
 * Groups the donation-history filter choices by kind, with one list for each item type declared on
 * the item interface.
 */
package jp.telrelia.app.model.filtering.donationhistory

interface DonationHistoryListFilteringConditionResponse {
    val donateKindList: List<DonationHistoryListFilteringConditionItem.DonateKind>
    val receiptStatusList: List<DonationHistoryListFilteringConditionItem.ReceiptStatus>
    val deliveryStatusList: List<DonationHistoryListFilteringConditionItem.DeliveryStatus>
    val deliveNameList: List<DonationHistoryListFilteringConditionItem.DeliveName>
}
