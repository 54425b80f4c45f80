package jp.telrelia.app.api.search.result

import jp.telrelia.app.api.ApiResponseErrorInterface
import jp.telrelia.app.api.ApiResponseInterface
import jp.telrelia.app.api.ApiResponseResultInterface
import jp.telrelia.app.api.ApiResponseStatusInterface

/**
 * Only status is non-null; error and result may each be absent, so readers must handle a null
 * result.
 */
data class ProductSearchApiResponse(
    override val status: ApiResponseStatusInterface.StatusResponse,
    override val error: ApiResponseErrorInterface.ErrorResponse?,
    override val result: ApiResponseResultInterface.ResultResponse<ProductSearchResultResult>?
) :
    ApiResponseInterface<ProductSearchResultResult>
