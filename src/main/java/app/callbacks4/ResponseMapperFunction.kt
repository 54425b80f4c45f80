/*
 * Maps an input to a value chosen by kind. The value is text as a String, an EldeZa response
 * wrapped as ReissueSuccess, the first element of a pair, or the detail of an order list or review
 * list API response. The companion helpers unwrap result.detail and throw ApiUnknownError when a
 * needed part is null, instead of returning null.
 */
package app.callbacks4

import app.eldeza.result.EldeZaResult
import app.review2.ReviewRepository
import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.api.onestop.OneStopOrderListApiResponse
import jp.telrelia.app.api.review.ReviewListApiResponse
import jp.telrelia.app.model.password.reissue.EldeZaResponseInterface
import jp.telrelia.app.model.review.ReviewListTotalCountResponseInterface

class ResponseMapperFunction(private val kind: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> return (p1 as CharSequence).toString()
            1 -> return EldeZaResult.ReissueSuccess(p1 as EldeZaResponseInterface)
            2 -> return apiResponse(p1 as OneStopOrderListApiResponse)
            3 -> return (p1 as Pair<*, *>).first
            else -> return reviewListTotalCountResponse(p1 as ReviewListApiResponse)
        }
    }

    companion object {
        /**
         * A missing result and a missing detail both produce the same "no result" error.
         */
        private fun apiResponse(t: OneStopOrderListApiResponse): OneStopOrderListApiResponse.Detail {
            val result = t.result
            val model = result?.detail
            return model ?: throw ApiUnknownError("no result")
        }

        /**
         * Builds a count-and-pages response from the detail. A missing totalCount and a missing
         * maxPage each throw with their own message.
         */
        private fun reviewListTotalCountResponse(t: ReviewListApiResponse): ReviewListTotalCountResponseInterface {
            val result = t.result
            val model = result?.detail ?: throw ApiUnknownError("no result")
            val totalCount = model.totalCount ?: throw ApiUnknownError("no total_count")
            val maxPage = model.maxPage ?: throw ApiUnknownError("no max_page")
            return ReviewRepository.ReviewListTotalCountResponse(totalCount, maxPage)
        }
    }
}
