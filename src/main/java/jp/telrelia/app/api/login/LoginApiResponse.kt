/*
 * Models the login reply as a required status plus an optional error and an optional result, whose
 * detail carries the hashed customer id. Detail maps the JSON key hash_customer_id through Moshi
 * and satisfies LoginResponseInterface.
 */
package jp.telrelia.app.api.login

import com.squareup.moshi.Json
import jp.telrelia.app.api.ApiResponseErrorInterface
import jp.telrelia.app.api.ApiResponseInterface
import jp.telrelia.app.api.ApiResponseResultInterface
import jp.telrelia.app.api.ApiResponseStatusInterface
import jp.telrelia.app.model.login.LoginResponseInterface

/**
 * Both error and result are nullable, so callers must check them before reading the detail.
 */
class LoginApiResponse(
    override val status: ApiResponseStatusInterface.StatusResponse,
    override val error: ApiResponseErrorInterface.ErrorResponse?,
    override val result: ApiResponseResultInterface.ResultResponse<Detail>?
) : ApiResponseInterface<LoginApiResponse.Detail> {

    data class Detail(
        @Json(name = "hash_customer_id")
        override val hashCustomerId: String
    ): LoginResponseInterface
}
