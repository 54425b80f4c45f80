/*
 * Maps a value in one of three ways chosen by actionIndex: 0 gives a child tab's name, 1 unwraps
 * the inner error of a detail error and passes any other throwable on unchanged, and any other
 * index takes the detail of a review rule response's result.
 */
package app.ui.home

import jp.telrelia.app.api.error.ApiStatusCodeError
import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.api.review.ReviewRuleApiResponse
import jp.telrelia.app.model.home.HomeChildTab

class ApiErrorMapper(private val actionIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any =
        when (actionIndex) {
            0 -> (value as HomeChildTab).name
            1 -> {
                val v = value as Throwable
                if (v is ApiStatusCodeError.ApiDetailError) {
                    (v as ApiStatusCodeError.ApiDetailError).error
                } else {
                    v
                }
            }
            else -> {
                val response = value as ReviewRuleApiResponse
                // A null result or a null detail throws ApiUnknownError instead of mapping to
                // null.
                val evaluation = response.result
                    ?.detail
                    ?: throw ApiUnknownError("no result")
                evaluation
            }
        }
}
