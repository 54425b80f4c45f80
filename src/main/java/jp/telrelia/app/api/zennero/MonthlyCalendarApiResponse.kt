/*
 * Models the monthly delivery calendar response as read by Moshi. The result's Detail holds a list
 * of Month entries, and each entry carries its order counts, its own page limit and a page of
 * ZenneRoOrder rows.
 */
package jp.telrelia.app.api.zennero

import com.squareup.moshi.Json
import jp.telrelia.app.api.ApiResponseErrorInterface
import jp.telrelia.app.api.ApiResponseInterface
import jp.telrelia.app.api.ApiResponseResultInterface
import jp.telrelia.app.api.ApiResponseStatusInterface
import jp.telrelia.app.model.zennero.MonthlyCalendarResponseInterface
import jp.telrelia.app.model.zennero.MonthlyCalendarResponseMonthInterface
import jp.telrelia.app.ui.zennero.adapter.ZenneRoOrder

data class MonthlyCalendarApiResponse(
        override val status: ApiResponseStatusInterface.StatusResponse,
        override val error: ApiResponseErrorInterface.ErrorResponse?,
        override val result: ApiResponseResultInterface.ResultResponse<Detail>?) : ApiResponseInterface<MonthlyCalendarApiResponse.Detail> {

    data class Detail(
        @Json(name = "month_list") override val monthList: List<Month>) : MonthlyCalendarResponseInterface

    /**
     * year and month identify the entry. totalCount, notReceivedTotalCount and receivedTotalCount
     * are taken from the server as given and are not compared with each other or with the size of
     * list, which is read from order_list. maxPage applies to this month's orders alone.
     */
    data class Month(
        @Json(name = "year") override val year: Int,
        @Json(name = "month") override val month: Int,
        @Json(name = "total_count") override val totalCount: Int,
        @Json(name = "not_received_total_count") override val notReceivedTotalCount: Int,
        @Json(name = "received_total_count") override val receivedTotalCount: Int,
        @Json(name = "max_page") override val maxPage: Int,
        @Json(name = "order_list") override val list: List<ZenneRoOrder>) : MonthlyCalendarResponseMonthInterface
}
