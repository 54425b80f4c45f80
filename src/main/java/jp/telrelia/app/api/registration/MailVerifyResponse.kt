/*
 * Models the JSON reply to the mail-verify request: a status that is always present, plus an error
 * and a result that may each be null, where the result's detail holds the app transaction key.
 */
package jp.telrelia.app.api.registration

import com.squareup.moshi.Json
import jp.telrelia.app.api.ApiResponseErrorInterface
import jp.telrelia.app.api.ApiResponseInterface
import jp.telrelia.app.api.ApiResponseResultInterface
import jp.telrelia.app.api.ApiResponseStatusInterface
import jp.telrelia.app.model.registration.MailVerifyResponseInterface

data class MailVerifyResponse(
    override val status: ApiResponseStatusInterface.StatusResponse,
    override val error: ApiResponseErrorInterface.ErrorResponse?,
    override val result: ApiResponseResultInterface.ResultResponse<Detail>?
) : ApiResponseInterface<MailVerifyResponse.Detail> {
    /**
     * Moshi fills appTransactionKey from the JSON field app_transaction_key, and the model layer
     * reads it through MailVerifyResponseInterface.
     */
    data class Detail(
        @Json(name = "app_transaction_key") override val appTransactionKey: String
    ) : MailVerifyResponseInterface
}
