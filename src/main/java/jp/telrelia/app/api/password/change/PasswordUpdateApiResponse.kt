/*
 * Models the update response for Moshi. It carries a status, an optional error and an optional
 * result whose Detail holds the returned hash_customer_id. Detail also serves as a
 * PasswordUpdateResponseInterface for model code.
 */
package jp.telrelia.app.api.password.change

import com.squareup.moshi.Json
import jp.telrelia.app.api.ApiResponseErrorInterface
import jp.telrelia.app.api.ApiResponseInterface
import jp.telrelia.app.api.ApiResponseResultInterface
import jp.telrelia.app.api.ApiResponseStatusInterface
import jp.telrelia.app.model.password.change.PasswordUpdateResponseInterface

/**
 * error and result are both nullable, so a parsed response may lack either one.
 */
class PasswordUpdateApiResponse(
    override val status: ApiResponseStatusInterface.StatusResponse,
    override val error: ApiResponseErrorInterface.ErrorResponse?,
    override val result: ApiResponseResultInterface.ResultResponse<Detail>?
) : ApiResponseInterface<PasswordUpdateApiResponse.Detail> {
    // 成功レスポンス
    data class Detail(
        @Json(name = "hash_customer_id") override val hashCustomerId: String
    ) : PasswordUpdateResponseInterface
}
