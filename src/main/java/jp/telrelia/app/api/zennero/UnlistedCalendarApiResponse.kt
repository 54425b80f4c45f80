/*
 * Models the reply for the unlisted calendar order list through the shared status, error and
 * result slots of ApiResponseInterface. Its Detail doubles as UnlistedCalendarResponseInterface,
 * so the JSON decodes straight into the model layer's type.
 */
package jp.telrelia.app.api.zennero

import com.squareup.moshi.Json as q_2
import jp.telrelia.app.api.ApiResponseErrorInterface
import jp.telrelia.app.api.ApiResponseInterface
import jp.telrelia.app.api.ApiResponseResultInterface
import jp.telrelia.app.api.ApiResponseStatusInterface
import jp.telrelia.app.model.zennero.UnlistedCalendarResponseInterface
import jp.telrelia.app.ui.zennero.adapter.ZenneRoUnlistedOrder

data class UnlistedCalendarApiResponse(
    override val status: ApiResponseStatusInterface.StatusResponse,
    override val error: ApiResponseErrorInterface.ErrorResponse?,
    override val result: ApiResponseResultInterface.ResultResponse<Detail>?
) : ApiResponseInterface<UnlistedCalendarApiResponse.Detail> {
    /**
     * Holds the overall, not-received and received counts, the max page value and the orders for
     * the page. Each order decodes directly into the adapter's ZenneRoUnlistedOrder type, and no
     * field here may be null.
     */
    data class Detail(
        @q_2(name = "total_count") override val totalCount: Int,
        @q_2(name = "not_received_total_count") override val notReceivedTotalCount: Int,
        @q_2(name = "received_total_count") override val receivedTotalCount: Int,
        @q_2(name = "max_page") override val maxPage: Int,
        @q_2(name = "order_list") override val orderList: List<ZenneRoUnlistedOrder>
    ) : UnlistedCalendarResponseInterface
}
