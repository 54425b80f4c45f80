/*
 * Models the JSON reply to the registration request: a status that is always present, plus an
 * error and a result that may each be null, where the result's detail holds the attestation limit.
 */
package jp.telrelia.app.api.registration

import com.squareup.moshi.Json
import jp.telrelia.app.api.ApiResponseErrorInterface
import jp.telrelia.app.api.ApiResponseInterface
import jp.telrelia.app.api.ApiResponseResultInterface
import jp.telrelia.app.api.ApiResponseStatusInterface
import jp.telrelia.app.model.registration.RegistrationResponseInterface

data class RegistrationResponse(
    override val status: ApiResponseStatusInterface.StatusResponse,
    override val error: ApiResponseErrorInterface.ErrorResponse?,
    override val result: ApiResponseResultInterface.ResultResponse<Detail>?
) : ApiResponseInterface<RegistrationResponse.Detail> {
    /**
     * Moshi maps attestation_limit to a Long, so values beyond Int range still fit, and the model
     * layer reads it through RegistrationResponseInterface.
     */
    data class Detail(
        @Json(name = "attestation_limit") override val attestationLimit: Long
    ) : RegistrationResponseInterface
}
