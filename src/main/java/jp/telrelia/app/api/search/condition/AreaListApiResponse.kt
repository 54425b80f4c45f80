/*
 * Models the area/list reply as a tree in which regions hold prefectures and prefectures hold
 * shops, with coordinates and a count at each level. Moshi maps each snake_case JSON key to its
 * property through the aliased Json annotation. The status, error and result wrapper comes from
 * ApiResponseInterface, with Detail as its payload.
 */
package jp.telrelia.app.api.search.condition

import com.squareup.moshi.Json as q_2

import jp.telrelia.app.api.ApiResponseErrorInterface
import jp.telrelia.app.api.ApiResponseInterface
import jp.telrelia.app.api.ApiResponseResultInterface
import jp.telrelia.app.api.ApiResponseStatusInterface

data class AreaListApiResponse(
    override val status: ApiResponseStatusInterface.StatusResponse,
    override val error: ApiResponseErrorInterface.ErrorResponse?,
    override val result: ApiResponseResultInterface.ResultResponse<Detail>? ):
    ApiResponseInterface<AreaListApiResponse.Detail> {

    /**
     * This is the payload inside result. regionList falls back to an empty list when no value is
     * passed to the constructor.
     */
    data class Detail(
        @q_2(name = "region_list")
        val regionList: List<RegionList> = listOf()
    )

    /**
     * regionId, lat, lng and regionCount are non-nullable, so only regionName may be null.
     */
    data class RegionList(
        @q_2(name = "region_id")
        val regionId: String,
        @q_2(name = "region_name")
        val regionName: String?,
        @q_2(name = "lat")
        val lat: Double,
        @q_2(name = "lng")
        val lng: Double,
        @q_2(name = "region_count")
        val regionCount: Long,
        @q_2(name = "pref_list")
        val prefList: List<PrefList> = listOf()
    )

    data class PrefList(
        @q_2(name = "pref_id")
        val prefId: String,
        @q_2(name = "pref_name")
        val prefName: String?,
        @q_2(name = "lat")
        val lat: Double,
        @q_2(name = "lng")
        val lng: Double,
        @q_2(name = "pref_count")
        val prefCount: Long,
        @q_2(name = "shop_list")
        val shopList: List<ShopList> = listOf()
    )

    /**
     * This is the leaf of the tree and has no child list. detailFlg is required, unlike shopName.
     */
    data class ShopList(
        @q_2(name = "shop_id")
        val shopId: String,
        @q_2(name = "shop_name")
        val shopName: String?,
        @q_2(name = "lat")
        val lat: Double,
        @q_2(name = "lng")
        val lng: Double,
        @q_2(name = "detail_flg")
        val detailFlg: Boolean,
        @q_2(name = "shop_count")
        val shopCount: Long
    )

}
