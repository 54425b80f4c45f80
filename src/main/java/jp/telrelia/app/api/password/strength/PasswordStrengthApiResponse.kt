/*
 * Models the password-strength reply as a status, an optional error and an optional result; the
 * result carries a Detail whose integer level Moshi reads from the JSON key "level".
 */
package jp.telrelia.app.api.password.strength

import com.squareup.moshi.Json
import jp.telrelia.app.api.ApiResponseErrorInterface
import jp.telrelia.app.api.ApiResponseInterface
import jp.telrelia.app.api.ApiResponseResultInterface
import jp.telrelia.app.api.ApiResponseStatusInterface
import jp.telrelia.app.model.password.strength.PasswordStrengthResponseInterface

class PasswordStrengthApiResponse(
        override val status: ApiResponseStatusInterface.StatusResponse,
        override val error: ApiResponseErrorInterface.ErrorResponse?,
        override val result: ApiResponseResultInterface.ResultResponse<Detail>?
) : ApiResponseInterface<PasswordStrengthApiResponse.Detail> {

    /**
     * Detail implements PasswordStrengthResponseInterface, so code typed against that interface
     * can take the parsed level directly.
     */
    data class Detail(
            @Json(name = "level")
            override val level: Int
    ) : PasswordStrengthResponseInterface
}
