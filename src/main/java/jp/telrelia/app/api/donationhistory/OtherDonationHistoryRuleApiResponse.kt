/*
 * Describes the JSON shape of the rule response for other donation history entries, which Moshi
 * maps onto nested data classes through their @Json names. The envelope holds a status, an
 * optional error and an optional result. The result's Detail pairs description texts with
 * per-field form rules. Each class implements a model interface, so callers can read the data
 * without these API types.
 */
package jp.telrelia.app.api.donationhistory

import com.squareup.moshi.Json
import jp.telrelia.app.api.ApiResponseErrorInterface
import jp.telrelia.app.api.ApiResponseInterface
import jp.telrelia.app.api.ApiResponseResultInterface
import jp.telrelia.app.api.ApiResponseStatusInterface
import jp.telrelia.app.model.donationhistory.OtherDonationHistoryRuleDescriptionInterface
import jp.telrelia.app.model.donationhistory.OtherDonationHistoryRuleItemsInterface
import jp.telrelia.app.model.donationhistory.OtherDonationHistoryRuleResponseInterface
import jp.telrelia.app.model.form.FormValidationRuleInterface

data class OtherDonationHistoryRuleApiResponse(
    override val status: ApiResponseStatusInterface.StatusResponse,
    override val error: ApiResponseErrorInterface.ErrorResponse?,
    override val result: ApiResponseResultInterface.ResultResponse<Detail>?
): ApiResponseInterface<OtherDonationHistoryRuleApiResponse.Detail> {

    data class Detail(
        @Json(name = "descriptions") override val descriptions: Descriptions,
        @Json(name = "rules") override val rules: Rules,
    ):OtherDonationHistoryRuleResponseInterface

    data class Descriptions(
        @Json(name = "contents_list") override val contentsList: List<DescriptionsContentsListItem>,
    ):OtherDonationHistoryRuleDescriptionInterface

    data class DescriptionsContentsListItem(
        @Json(name = "contents") override val contents: String,
    ):OtherDonationHistoryRuleDescriptionInterface.ContentsListItem

    /**
     * Payment date takes a selection rule that only says whether it is required; amount, message
     * and note take input rules that also carry a length limit.
     */
    data class Rules(
        @Json(name = "payment_date") override val paymentDate: RuleForSelection,
        @Json(name = "payment_amount") override val paymentAmount: RuleForInput,
        @Json(name = "message") override val message: RuleForInput,
        @Json(name = "note") override val note: RuleForInput,
    ):OtherDonationHistoryRuleItemsInterface

    data class RuleForSelection(
        @Json(name = "required") override val required: Boolean,
    ):FormValidationRuleInterface.Selection

    /**
     * numeric is nullable, so a rule whose JSON leaves it out or sends null keeps null instead of
     * false.
     */
    data class RuleForInput(
        @Json(name = "required") override val required: Boolean,
        @Json(name = "maxlength") override val maxLength: Int,
        @Json(name = "numeric") override val numeric: Boolean?,
    ):FormValidationRuleInterface.Input
}
