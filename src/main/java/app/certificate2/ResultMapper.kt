/*
 * Converts one untyped value per case, chosen by caseId, so a single class can serve as the error
 * handler or the mapper in several Rx chains. Each case casts its input first, so a value of the
 * wrong type throws ClassCastException.
 */
package app.certificate2

import app.repo.auth.ResultAction
import app.result.Result
import jp.telrelia.app.api.toFailureResultFromThrowable
import jp.telrelia.app.api.error.ApiStatusCodeError
import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.api.manage.TodoValidationError
import jp.telrelia.app.api.search.condition.PriceListApiResponse
import jp.telrelia.app.model.search.toSearchConditionItem

/**
 * Shared mapping function; [caseId] selects which conversion is applied.
 */
class ResultMapper(
    val caseId: Int
) : (Any?) -> Any {
    override fun invoke(
        t: Any?
    ): Any = when (caseId) {
        0 -> {
            val throwable = t as Throwable
            when (throwable) {
                is ApiStatusCodeError.ApiDetailError -> when (throwable.error) {
                    is ApiStatusCodeError.Validation -> {
                        TodoValidationError.build(throwable.detail)
                    }
                    else -> {
                        throwable.error
                    }
                }
                else -> {
                    throwable
                }
            }
        }
        1 -> {
            val response = t as PriceListApiResponse
            // Throws if result, detail or priceList is null, but an empty price list still gives
            // an empty list.
            response.result?.detail?.priceList?.map { it.toSearchConditionItem() }
                ?: throw ApiUnknownError("no result")
        }
        2 -> {
            val pair = t as Pair<*, *>
            pair.first as Result<*, *>
        }
        3 -> {
            val action = t as ResultAction.ResultCancelled
            action.result
        }
        4 -> {
            // Ignores its input completely.
            Unit
        }
        5 -> {
            (t as Throwable).toFailureResultFromThrowable
        }
        else -> {
            // This is also reached for any unlisted caseId, such as 6.
            t as Boolean
        }
    }
}
