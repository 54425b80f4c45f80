/*
 * Models the shop-detail reply that ShopDetailApi emits, filling the shared status, optional error
 * and optional result slots of ApiResponseInterface. The result carries a Detail, which also
 * serves as the app's ShopDetailInterface model.
 */
package jp.telrelia.app.api.shopdetail

import com.squareup.moshi.Json as q_2
import jp.telrelia.app.api.ApiResponseErrorInterface
import jp.telrelia.app.api.ApiResponseInterface
import jp.telrelia.app.api.ApiResponseResultInterface
import jp.telrelia.app.api.ApiResponseStatusInterface
import jp.telrelia.app.model.shopdetail.ShopDetailInterface

data class ShopDetailApiResponse(
    override val status: ApiResponseStatusInterface.StatusResponse,
    override val error: ApiResponseErrorInterface.ErrorResponse?,
    override val result: ApiResponseResultInterface.ResultResponse<Detail>?
) : ApiResponseInterface<ShopDetailApiResponse.Detail> {
    /**
     * Moshi maps the snake_case JSON keys through the aliased Json annotation; only shopName is
     * non-null, so the visual and introduction may be missing.
     */
    data class Detail(
        @q_2(name = "shop_name") override val shopName: String,
        @q_2(name = "main_visual") override val shopVisual: String?,
        @q_2(name = "shop_introduction") override val shopIntroduction: String?
    ) : ShopDetailInterface
}
