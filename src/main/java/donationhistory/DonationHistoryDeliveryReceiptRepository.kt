package donationhistory

import io.reactivex.Completable

/** Marks a Telrelia donation's gift as received, or takes the mark back. */
interface DonationHistoryDeliveryReceiptRepository {
    fun checkDeliveryReceipt(orderId: Long, donateYear: String): Completable
    fun uncheckDeliveryReceipt(orderId: Long, donateYear: String): Completable
}
