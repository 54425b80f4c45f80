/*
 * Moshi model of the index reply, with a status, an optional error typed with ApiErrorDetail, and
 * a result listing the secret items. The items are exposed to the model layer through
 * EldeZaIndexResponseInterface and EldeZaSecretItemInterface.
 */
package jp.telrelia.app.api.password.reissue

import com.squareup.moshi.Json as q_2

import jp.telrelia.app.api.ApiResponseErrorWithDetailInterface
import jp.telrelia.app.api.ApiResponseResultInterface
import jp.telrelia.app.api.ApiResponseStatusInterface
import jp.telrelia.app.api.ApiResponseWithErrorDetailInterface
import jp.telrelia.app.api.error.ApiErrorDetail
import jp.telrelia.app.model.password.reissue.EldeZaIndexResponseInterface
import jp.telrelia.app.model.password.reissue.EldeZaSecretItemInterface

class EldeZaIndexResponse(
    override val status: ApiResponseStatusInterface.StatusResponse,
    override val error: ApiResponseErrorWithDetailInterface.ErrorResponse<ApiErrorDetail>?,
    override val result: ApiResponseResultInterface.ResultResponse<ResultDetail>?
) : ApiResponseWithErrorDetailInterface<ApiErrorDetail, EldeZaIndexResponse.ResultDetail> {

    /**
     * secret_list is a non-null List, so an empty list, not null, is how a result with no items is
     * represented.
     */
    data class ResultDetail(
        @q_2(name = "secret_list") override val secretList: List<SecretList>
    ) : EldeZaIndexResponseInterface

    /**
     * Each item pairs an Int secret_id, the same type and key that requestReissue sends, with its
     * secret_name.
     */
    data class SecretList(
        @q_2(name = "secret_id") override val secretId: Int,
        @q_2(name = "secret_name") override val secretName: String
    ) : EldeZaSecretItemInterface
}
