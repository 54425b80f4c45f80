package donationhistory

import app.callbacks5.Refreshable
import app.donationhistory2.DonationHistoryDeliveryReceiptService
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

/**
 * Marks a Telrelia gift of the history's year as received, or takes the mark back, through the
 * app's delivery receipt repository (history/delivery_receipt_check); [clear] ends the requests it
 * started.
 */
class DonationApi(retrofit: Retrofit) : Refreshable {
    private val receiptRepository: DonationHistoryDeliveryReceiptRepository = DonationHistoryDeliveryReceiptService(retrofit)

    val disposables = CompositeDisposable()

    fun receiveDelivery(orderId: Long, donateYear: String): Completable = receiptRepository.checkDeliveryReceipt(orderId, donateYear)

    fun cancelReceived(orderId: Long, donateYear: String): Completable = receiptRepository.uncheckDeliveryReceipt(orderId, donateYear)

    fun clear() = disposables.clear()

    /** The app token changed: requests made with the old one are dropped. */
    override fun refresh() = clear()
}
