/*
 * Response shared by the favorite add and remove calls: a status, a nullable error whose detail
 * names a product id, and a nullable result that has no detail data.
 */
package jp.telrelia.app.api.favorite

import com.squareup.moshi.Json
import jp.telrelia.app.api.APIResponseResultNoDetail
import jp.telrelia.app.api.ApiNoDetailResponseInterface
import jp.telrelia.app.api.ApiResponseErrorWithDetailInterface
import jp.telrelia.app.api.ApiResponseStatusInterface
import jp.telrelia.app.model.favorite.FavoriteOperationErrorResponseInterface

data class FavoriteOperationResponse(override val status: ApiResponseStatusInterface.StatusResponse,
                                     override val error: ApiResponseErrorWithDetailInterface.ErrorResponse<ErrorDetail>?,
                                     override val result: APIResponseResultNoDetail.ResultResponse?): ApiNoDetailResponseInterface<FavoriteOperationResponse.ErrorDetail> {
    /**
     * Maps the error detail's "product_id" key; because it is non-null, an error detail without
     * that key cannot be parsed.
     */
    data class ErrorDetail(@Json(name = "product_id") override val productId: Long): FavoriteOperationErrorResponseInterface
}
