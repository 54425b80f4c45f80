/*
 * Builds a certificate API client from the given Retrofit instance and turns its information
 * response into one of three result shapes. One shape is for an entry made beforehand, one for a
 * past entry and one for when there is nothing to show. Errors on the call are converted by
 * ResultMapper case 0 before onErrorResume handles them.
 */
package app.certificate2

import app.callbacks2.CallbackDispatcher
import app.callbacks4.MapFunction
import org.threeten.bp.format.DateTimeFormatter as DateFormats
import retrofit2.Retrofit as ServiceLocator
import app.rx.onErrorResume
import io.reactivex.Single
import jp.telrelia.app.api.certificate.DonationCertificateAPI
import jp.telrelia.app.api.certificate.DonationCertificateInformationResponse
import jp.telrelia.app.model.certificate.CertificateInformationCategory
import jp.telrelia.app.model.certificate.CertificateInformationStatus
import jp.telrelia.app.model.certificate.DonationCertificateInfoBeforeHandInterface
import jp.telrelia.app.model.certificate.DonationCertificateInfoPastInterface
import jp.telrelia.app.model.certificate.DonationCertificateInformationResult
import org.threeten.bp.LocalDate

class DonationCertificateRepository(
    v1Endpoint: ServiceLocator
) : DonationCertificateApi {
    /**
     * Created once per repository instance, so every fetch goes through the same service object.
     */
    val api: DonationCertificateAPI = v1Endpoint.create(DonationCertificateAPI::class.java)
    /**
     * Uses a year/month/day pattern with slashes, with month and day padded to two digits.
     */
    val dateFormat = DateFormats.ofPattern("yyyy/MM/dd")

    override fun fetchInformation(id: String): Single<DonationCertificateInformationResult> {
        // The mapping step gets the repository itself through CallbackDispatcher(3, this). The
        // final unchecked cast assumes every branch yields a DonationCertificateInformationResult.
        return api.getInformation(id)
            .map(MapFunction(1, CallbackDispatcher(3, this)))
            .onErrorResume(ResultMapper(0)) as Single<DonationCertificateInformationResult>
    }

    /**
     * Used for an entry made beforehand. It carries the prior-entry deadline, the shipping season,
     * and whether the entry can still be cancelled.
     */
    data class DonationCertificateInfoBeforeHand(
        override val applyCategory: CertificateInformationCategory,
        override val applyStatus: CertificateInformationStatus,
        override val cancelable: Boolean,
        override val priorEntryDeadline: LocalDate,
        override val priorEntryShippingSeason: String,
        override val addressBaseDate: String,
        override val shippingInfo: DonationCertificateInformationResponse.ShippingInfo?,
        override val condition: DonationCertificateInformationResponse.EntryCondition?,
        override val taxReturnDeadLineData: LocalDate?
    ) : DonationCertificateInfoBeforeHandInterface, DonationCertificateInformationResult

    /**
     * 過去申請済
     */
    data class DonationCertificateInfoPast(
        override val applyCategory: CertificateInformationCategory,
        override val applyStatus: CertificateInformationStatus,
        override val previousEntryDate: DonationCertificateInformationResponse.PreviousEntryDate,
        override val shippingDate: LocalDate,
        override val shippingInfo: DonationCertificateInformationResponse.ShippingInfo?,
        override val condition: DonationCertificateInformationResponse.EntryCondition?,
        override val taxReturnDeadLineData: LocalDate?
    ) : DonationCertificateInfoPastInterface, DonationCertificateInformationResult

    /**
     * Unlike the other two shapes, applyCategory here does not override anything, since this class
     * implements only the common result interface.
     */
    data class DonationCertificateInfoEmpty(
        val applyCategory: CertificateInformationCategory,
        override val taxReturnDeadLineData: LocalDate?
    ) : DonationCertificateInformationResult

}
