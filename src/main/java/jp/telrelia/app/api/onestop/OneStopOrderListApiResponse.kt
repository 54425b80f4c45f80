package jp.telrelia.app.api.onestop

import com.squareup.moshi.Json
import jp.telrelia.app.api.ApiResponseErrorInterface
import jp.telrelia.app.api.ApiResponseInterface
import jp.telrelia.app.api.ApiResponseResultInterface
import jp.telrelia.app.api.ApiResponseStatusInterface
import jp.telrelia.app.model.onestop.OneStopApplicationStatusInner
import jp.telrelia.app.model.onestop.OneStopOnlineCancelNotice
import jp.telrelia.app.model.onestop.OneStopOnlineContract
import jp.telrelia.app.model.onestop.OneStopOrderListItemInterface
import jp.telrelia.app.model.onestop.OneStopOrderListResponseInterface
import jp.telrelia.app.model.onestop.OneStopOrderListShopInterface
import org.threeten.bp.LocalDate

/**
 * ワンストップ特例書類の申請状況レスポンス
 */
data class OneStopOrderListApiResponse(
        override val status: ApiResponseStatusInterface.StatusResponse,
        override val error: ApiResponseErrorInterface.ErrorResponse?,
        override val result: ApiResponseResultInterface.ResultResponse<Detail>?

) : ApiResponseInterface<OneStopOrderListApiResponse.Detail> {
    /**
     * ワンストップ特例書類の申請状況レスポンス
     */
    data class Detail(
            @Json(name = "shop")
            override val shop: Shop,
            @Json(name = "order_list")
            override val orderList: List<OrderListItem> = listOf(),
    ) : OneStopOrderListResponseInterface

    /**
     * 注文一覧オブジェクト
     */
    data class OrderListItem(
            @Json(name = "order_id")
            override val orderId: Long,
            @Json(name = "product_id")
            override val productId: Long?,
            @Json(name = "product_name")
            override val productName: String?,
            @Json(name = "main_list_image")
            override val mainListImage: String?,
            @Json(name = "payment_total")
            override val paymentTotal: Long,
            @Json(name = "deposit_date")
            override val depositDate: LocalDate,
            @Json(name = "onestop_status")
            override val onestopStatusInner: OneStopApplicationStatusInner,
            @Json(name = "onestop_apply_date")
            override val onestopApplyDate: LocalDate?,
            @Json(name = "onestop_apply_count")
            override val onestopApplyCount: Int,
            /**
             *  当該受注のオンライン申請種別フラグ
             */
            @Json(name = "onestop_online_apply_status")
            override val onestopOnlineApplyStatus: Int,
            @Json(name = "order_receipt_number")
            override val orderReceiptNumber: Long,
            @Json(name = "order_name01")
            override val orderName01: String,
            @Json(name = "order_name02")
            override val orderName02: String,
            @Json(name = "order_pref")
            override val orderPref: String,
            @Json(name = "order_addr01")
            override val orderAddr01: String,
            @Json(name = "order_addr02")
            override val orderAddr02: String
    ) : OneStopOrderListItemInterface

    /**
     * ワンストップ特例書類の送付先となる自治体
     */
    data class Shop(
            @Json(name = "local_governments_cd")
            override val localGovernmentsCd: String,
            @Json(name = "shop_name")
            override val shopName: String,
            @Json(name = "onestop_deliv_zipcode")
            override val onestopDelivZipcode: String?,
            @Json(name = "onestop_deliv_address")
            override val onestopDelivAddress: String?,
            @Json(name = "onestop_deliv_destination")
            override val onestopDelivDestination: String?,
            @Json(name = "can_onestop_online_apply")
            override val canOnestopOnlineApply: Boolean,
            @Json(name = "onestop_online_contract_flg")
            override val onestopOnlineContractFlg: OneStopOnlineContract,
            @Json(name = "onestop_online_contract_start_date")
            override val onestopOnlineContractStartDate: LocalDate?,
            @Json(name = "onestop_online_contract_end_date")
            override val onestopOnlineContractEndDate: LocalDate?,
            @Json(name = "onestop_online_contract_end_date_formatted")
            override val onestopOnlineContractEndDateFormatted: String?,
            @Json(name = "onestop_online_apply_end_date")
            override val onestopOnlineApplyEndDate: LocalDate?,
            @Json(name = "onestop_online_apply_end_date_formatted")
            override val onestopOnlineApplyEndDateFormatted: String?,
            @Json(name = "onestop_online_cancel_notice_flg")
            override val onestopOnlineCancelNoticeFlg: OneStopOnlineCancelNotice,
            @Json(name = "onestop_online_target_year")
            override val onestopOnlineTargetYear: Int?
    ) : OneStopOrderListShopInterface
}
