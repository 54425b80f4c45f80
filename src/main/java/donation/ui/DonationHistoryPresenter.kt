package donation.ui

/**
 * What the donation history lists (Telrelia and other donations) hand their rows' taps to. Each
 * list overrides the events its rows raise; the others do nothing.
 */
interface DonationHistoryPresenter {

    /** Pull to refresh on the Telrelia list. */
    fun reload() {}

    /** Pull to refresh on the other-donation list. */
    fun onRefresh() {}

    fun openHelp() {}

    fun onCloseClicked() {}

    fun onItemClick(item: DonationHistoryItem.OtherDonationHistoryItem) {}

    fun onHeaderClicked(item: DonationHistoryItem.OtherDonationHistoryItem) {}

    fun onDeliveryClicked(item: DonationHistoryItem.TelreliaDonationHistoryItem) {}

    fun onOrderClicked(item: DonationHistoryItem.TelreliaDonationHistoryItem) {}

    fun onTelreliaItemClicked(item: DonationHistoryItem.TelreliaDonationHistoryItem) {}

    fun onTelreliaItemChecked(item: DonationHistoryItem.TelreliaDonationHistoryItem, checked: Boolean) {}

    fun onTelreliaItemLongClicked(item: DonationHistoryItem.TelreliaDonationHistoryItem) {}

    /** Marks the gift received (true) or takes the mark back (false). */
    fun updateDeliveryStatus(item: DonationHistoryItem.TelreliaDonationHistoryItem, state: Boolean) {}

    fun onOrderDetailClicked(item: DonationHistoryItem.TicketDonationHistoryItem) {}

    fun onTicketItemClicked(item: DonationHistoryItem.TicketDonationHistoryItem) {}
}
