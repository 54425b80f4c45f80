/*
 * Marks or unmarks a donation's delivery receipt through one endpoint; both methods send the order
 * ID and the parsed year, and differ only in the leading value: 2 for check, 1 for uncheck.
 */
package app.donationhistory2

import retrofit2.Retrofit as ServiceLocator
import io.reactivex.Completable
import jp.telrelia.app.api.donationhistory.DonationHistoryDeliveryReceiptApi
import jp.telrelia.app.api.error.ApiUnknownError
import util.parseYear

class DonationHistoryDeliveryReceiptService(
    serviceLocator: ServiceLocator,
) : donationhistory.DonationHistoryDeliveryReceiptRepository {
    private val deliveryReceiptApi = serviceLocator.create(DonationHistoryDeliveryReceiptApi::class.java)
    /**
     * If parseYear rejects the year, ApiUnknownError is thrown at once, before any Completable is
     * returned.
     */
    override fun checkDeliveryReceipt(orderId: Long, donateYear: String): Completable {
        return deliveryReceiptApi.deliveryReceiptCheck(
            2,
            orderId,
            donateYear.parseYear() ?: throw ApiUnknownError("invalid year")
        )
    }

    override fun uncheckDeliveryReceipt(orderId: Long, donateYear: String): Completable {
        return deliveryReceiptApi.deliveryReceiptCheck(
            1,
            orderId,
            donateYear.parseYear() ?: throw ApiUnknownError("invalid year")
        )
    }
}
