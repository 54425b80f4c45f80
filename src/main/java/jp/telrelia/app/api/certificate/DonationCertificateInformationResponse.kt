/*
 * Models the JSON body of a donation certificate information response for Moshi, whose @Json
 * annotation (imported as q_2) binds each snake_case key to a camelCase property. The response
 * holds a status, a nullable error and a nullable result whose payload is Detail, which nests the
 * three classes below. Each nested class implements a model interface, so code written against
 * those interfaces can use the decoded values directly.
 */
package jp.telrelia.app.api.certificate

import com.squareup.moshi.Json as q_2
import jp.telrelia.app.api.ApiResponseErrorInterface
import jp.telrelia.app.api.ApiResponseInterface
import jp.telrelia.app.api.ApiResponseResultInterface
import jp.telrelia.app.api.ApiResponseStatusInterface
import jp.telrelia.app.model.certificate.CertificateInformationCategory
import jp.telrelia.app.model.certificate.CertificateInformationStatus
import jp.telrelia.app.model.certificate.EntryConditionInterface
import jp.telrelia.app.model.certificate.PreviousEntryDateInterface
import jp.telrelia.app.model.certificate.ShippingInfoInterface
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

/**
 * Both error and result are nullable, so callers must handle a response in which either one is
 * absent.
 */
class DonationCertificateInformationResponse(
    override val status: ApiResponseStatusInterface.StatusResponse,
    override val error: ApiResponseErrorInterface.ErrorResponse?,
    override val result: ApiResponseResultInterface.ResultResponse<Detail>?
) : ApiResponseInterface<DonationCertificateInformationResponse.Detail> {

    /**
     * 証明書申込状況詳細.
     *
     * @property applyCategory 申込状況
     * @property applyStatus 申込状況詳細
     * @property cancelable キャンセル可否
     * @property previousEntryDate 申込期間
     * @property priorEntryDeadline 申込み締切日
     * @property priorEntryShippingSeason 証明書の発行年月
     * @property addressBaseDate 住所基準日
     * @property shippingDate 到着予定日
     * @property shippingInfo 届け先
     * @property condition 寄付条件
     */
    data class Detail(
        @q_2(name = "category")
        val applyCategory: CertificateInformationCategory,
        @q_2(name = "status")
        val applyStatus: CertificateInformationStatus?,
        @q_2(name = "cancelable")
        val cancelable: Boolean?,
        @q_2(name = "previous_entry_date")
        val previousEntryDate: PreviousEntryDate?,
        @q_2(name = "prior_entry_deadline")
        val priorEntryDeadline: LocalDate?,
        @q_2(name = "prior_entry_shipping_season")
        val priorEntryShippingSeason: String?,
        @q_2(name = "address_base_date")
        val addressBaseDate: String?,
        @q_2(name = "shipping_date")
        val shippingDate: LocalDate?,
        @q_2(name = "shipping_info")
        val shippingInfo: ShippingInfo?,
        @q_2(name = "condition")
        val condition: EntryCondition?
    )

    /**
     * Both dates are non-null, so Moshi's Kotlin adapters fail decoding when a previous_entry_date
     * object lacks start_date or due_date, rather than building a partial value.
     */
    data class PreviousEntryDate(
        @q_2(name = "start_date")
        override val startDate: LocalDate,
        @q_2(name = "due_date")
        override val dueDate: LocalDate
    ): PreviousEntryDateInterface

    /**
     * Every field is nullable, so an incomplete shipping_info object still decodes, with its
     * missing parts set to null.
     */
    data class ShippingInfo(
        @q_2(name = "name")
        override val name: String?,
        @q_2(name = "postal_code")
        override val postalCode: String?,
        @q_2(name = "address")
        override val address: String?
    ) : ShippingInfoInterface

    /**
     * This shipping_date key is separate from the one on Detail and is read one level deeper.
     * issueId, requestDate and isShippingCompleted are required, while both shipping dates may be
     * null, and priorShippingDate holds only a year and month.
     */
    data class EntryCondition(
        @q_2(name = "issue_id")
        override val issueId: Long,
        @q_2(name = "request_date")
        override val requestDate: LocalDate,
        @q_2(name = "is_shipping_completed")
        override val isShippingCompleted: Boolean,
        @q_2(name = "shipping_date")
        override val shippingDate: LocalDate?,
        @q_2(name = "prior_shipping_date")
        override val priorShippingDate: YearMonth?
    ) : EntryConditionInterface

}
