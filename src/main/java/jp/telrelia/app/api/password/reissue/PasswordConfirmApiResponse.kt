/*
 * Moshi model of the requestConfirm reply. Unlike the two other responses, it uses
 * ApiResponseInterface, so its error carries no typed detail.
 */
package jp.telrelia.app.api.password.reissue

import com.squareup.moshi.Json as q_2

import jp.telrelia.app.api.ApiResponseErrorInterface
import jp.telrelia.app.api.ApiResponseInterface
import jp.telrelia.app.api.ApiResponseResultInterface
import jp.telrelia.app.api.ApiResponseStatusInterface
import jp.telrelia.app.model.password.reissue.PasswordConfirmResponseInterface

class PasswordConfirmApiResponse(
    override val status: ApiResponseStatusInterface.StatusResponse,
    override val error: ApiResponseErrorInterface.ErrorResponse?,
    override val result: ApiResponseResultInterface.ResultResponse<Detail>?
) : ApiResponseInterface<PasswordConfirmApiResponse.Detail> {
    /**
     * On success, the result maps hash_customer_id to hashCustomerId for
     * PasswordConfirmResponseInterface.
     */
    data class Detail(
        @q_2(name = "hash_customer_id") override val hashCustomerId: String
    ) : PasswordConfirmResponseInterface
}
