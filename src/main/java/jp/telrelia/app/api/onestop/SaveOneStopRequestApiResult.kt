/*
 * Reply model for saving a one-stop request, using the same status/error/result envelope as the
 * other API responses.
 */
package jp.telrelia.app.api.onestop

import com.squareup.moshi.Json
import jp.telrelia.app.api.ApiResponseErrorInterface
import jp.telrelia.app.api.ApiResponseInterface
import jp.telrelia.app.api.ApiResponseResultInterface
import jp.telrelia.app.api.ApiResponseStatusInterface
import jp.telrelia.app.model.onestop.SaveOneStopRequestResultInterface

/**
 * Unlike the sibling responses, this is a plain class, so it gets no generated equals, hashCode,
 * toString or copy.
 */
class SaveOneStopRequestApiResult(
        override val status: ApiResponseStatusInterface.StatusResponse,
        override val error: ApiResponseErrorInterface.ErrorResponse?,
        override val result: ApiResponseResultInterface.ResultResponse<Detail>?
): ApiResponseInterface<SaveOneStopRequestApiResult.Detail> {
    /**
     * processStatus is the only nullable field, while shop_name and apply_count are non-null.
     */
    data class Detail(
            @Json(name = "process_status") override val processStatus : String?,
            @Json(name = "shop_name")override val shopName:String,
            @Json(name = "apply_count") override val applyCount: Int
     ) : SaveOneStopRequestResultInterface
}
