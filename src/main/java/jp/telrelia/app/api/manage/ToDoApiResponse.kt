package jp.telrelia.app.api.manage

import com.squareup.moshi.Json
import jp.telrelia.app.api.ApiResponseErrorInterface
import jp.telrelia.app.api.ApiResponseInterface
import jp.telrelia.app.api.ApiResponseResultInterface
import jp.telrelia.app.api.ApiResponseStatusInterface
import jp.telrelia.app.model.manage.ToDoResponseInterface
import jp.telrelia.app.model.manage.ToDoShopInterface
import jp.telrelia.app.model.manage.ToDoShopOrderInterface
import org.threeten.bp.LocalDate

class ToDoApiResponse(
    override val status: ApiResponseStatusInterface.StatusResponse,
    override val error: ApiResponseErrorInterface.ErrorResponse?,
    override val result: ApiResponseResultInterface.ResultResponse<Detail>?

) : ApiResponseInterface<ToDoApiResponse.Detail> {
    /**
     * The two check flags are declared var, so they can be reassigned after parsing, while both
     * deadlines stay raw nullable strings.
     */
    data class Detail(
        @Json(name = "onestop_expire_date")
        override val oneStopExpirationDate: String?,
        @Json(name = "tax_return_expire_date")
        override val taxReturnExpireDate: String?,
        @Json(name = "tax_return_complete_check")
        override var taxReturnCompleteCheck: Boolean?,
        @Json(name = "donation_certificate_check")
        override var donationCertificateCheck: Boolean?,
        @Json(name = "todo_list")
        override val todoList: List<ToDoShop> = emptyList()
    ) : ToDoResponseInterface

    /**
     * Only shopName is required. The orders list falls back to an empty list when the argument is
     * omitted.
     */
    data class ToDoShop(
        @Json(name = "shop_name")
        override val shopName: String,
        @Json(name = "onestop_deliv_zipcode")
        override val oneStopDelivZipcode: String?,
        @Json(name = "onestop_deliv_address")
        override val oneStopDelivAddress: String?,
        @Json(name = "onestop_deliv_destination")
        override val oneStopDelivDestination: String?,
        @Json(name = "order_list")
        override val orders: List<TodoShopOrder> = emptyList()
    ) : ToDoShopInterface

    /**
     * depositDate is typed as a threeten LocalDate, unlike the String dates in Detail, so parsing
     * relies on an adapter for that type.
     */
    data class TodoShopOrder(
        @Json(name = "order_id")
        override val orderId: String,
        @Json(name = "product_name")
        override val productName: String,
        @Json(name = "payment_total")
        override val paymentTotal: Long,
        @Json(name = "deposit_date")
        override val depositDate: LocalDate?,
        @Json(name = "main_list_image")
        override val mainListImage: String?

    ) : ToDoShopOrderInterface
}
