/*
 * Holds the Moshi response model for a past mailing confirmation call. The JSON body binds to a
 * status, an optional error and an optional result whose Detail carries one entry detail, a list
 * of donation records and one shipping address. Each nested class maps snake_case JSON keys to
 * properties through @Json and implements a model-layer interface, so callers can hold it through
 * that interface type.
 */
package jp.telrelia.app.api.certificate

import com.squareup.moshi.Json
import jp.telrelia.app.api.ApiResponseErrorInterface
import jp.telrelia.app.api.ApiResponseInterface
import jp.telrelia.app.api.ApiResponseResultInterface
import jp.telrelia.app.api.ApiResponseStatusInterface
import jp.telrelia.app.model.certificate.DonationInformationItem
import jp.telrelia.app.model.certificate.EntryDetails
import jp.telrelia.app.model.certificate.PastMailingConfirmInterface
import jp.telrelia.app.model.certificate.ShippingInfoItem
import org.threeten.bp.LocalDate

/**
 * Status is non-null, while error and result are nullable, so Detail can be read only after result
 * is checked for null.
 */
class PastMailingConfirmResponse(
    override val status: ApiResponseStatusInterface.StatusResponse,
    override val error: ApiResponseErrorInterface.ErrorResponse?,
    override val result: ApiResponseResultInterface.ResultResponse<Detail>?
) : ApiResponseInterface<PastMailingConfirmResponse.Detail> {
    /**
     * Has the same name, postal code and address fields as ShippingInfo, plus a Long total amount.
     */
    data class EntryDetail(
        @Json(name = "name")
        override val name: String,

        @Json(name = "postal_code")
        override val postalCode: String,

        @Json(name = "address")
        override val address: String,

        @Json(name = "total_amount")
        override val totalAmount: Long
    ): EntryDetails

    data class ShippingInfo(
        @Json(name = "name")
        override val name: String,

        @Json(name = "postal_code")
        override val postalCode: String,

        @Json(name = "address")
        override val address: String
    ): ShippingInfoItem

    /**
     * donation_date is read as a threetenbp LocalDate, which has a date but no time of day or
     * zone.
     */
    data class DonationInformation(
        @Json(name = "donation_number")
        override val donationNumber: String,

        @Json(name = "donation_date")
        override val donationDate: LocalDate,

        @Json(name = "municipality")
        override val municipality: String,

        @Json(name = "is_canceled")
        override val isCanceled: Boolean,

        @Json(name = "donation_amount")
        override val donationAmount: Long
    ): DonationInformationItem

    /**
     * Although its name is singular, donationInformationItem holds every entry of
     * donation_information_list.
     */
    data class Detail(
        @Json(name = "entry_details")
        override val entryDetail: EntryDetail,

        @Json(name = "donation_information_list")
        override val donationInformationItem: List<DonationInformation>,

        @Json(name = "shipping_info")
        override val shippingInfo: ShippingInfo

    ):PastMailingConfirmInterface
}
