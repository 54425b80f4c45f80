/*
 * Converts one stream value into another, with caseId choosing the conversion. Each case casts the
 * input to the type it expects, so a value of the wrong type throws ClassCastException.
 */
package app.functions

import actions.OneStopAction
import app.certificate.DonationCertificateState
import app.callbacks4.ScreenItem
import com.gojuno.koptional.Optional as Event
import app.optionutils.hasValue
import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.api.onestop.OneStopShopOrderStatusApiResponse
import jp.telrelia.app.model.donationhistory.OtherDonationHistoryRuleResponseInterface
import jp.telrelia.app.model.home.UpdateNotificationConfigInterface
import jp.telrelia.app.model.withholdingslip.WithholdingSlipAmountType

class ResultMapper(
    private val caseId: Int,
) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? =
        when (caseId) {
            // This is true only when the config is available and has both a title and a message.
            0 -> (result as UpdateNotificationConfigInterface).isAvailable && result.title != null && result.message != null
            // A missing result or detail throws ApiUnknownError, so the stream ends in an error
            // instead of emitting null.
            1 -> ((result as OneStopShopOrderStatusApiResponse).result?.detail ?: throw ApiUnknownError("no result"))
            // A present value selects TOTAL_AMOUNT_OF_DEDUCTION, and an empty Optional selects
            // AMOUNT_AFTER_DEDUCTION.
            2 ->
                (result as Event<Double>)
                    .takeIf { it.hasValue() }
                    ?.let { WithholdingSlipAmountType.TOTAL_AMOUNT_OF_DEDUCTION }
                    ?: WithholdingSlipAmountType.AMOUNT_AFTER_DEDUCTION
            3 -> {
                // The cast only checks that the state is Empty, and this case always yields null.
                result as DonationCertificateState.Empty
                null
            }
            4 -> (result as OneStopAction.SetOrderListDonationPersonalInfoList).orderListDonationPersonalInfoList
            5 -> result as Boolean
            6 -> ScreenItem.DonationRuleItem((result as OtherDonationHistoryRuleResponseInterface).descriptions)
            else -> result as Boolean
        }
}
