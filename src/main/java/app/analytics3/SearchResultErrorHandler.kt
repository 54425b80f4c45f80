/*
 * Logs the throwable's text and returns a response built with false, so a failed search-result
 * request ends with a value instead of an error.
 */
package app.analytics3

import io.reactivex.functions.Function
import jp.telrelia.app.api.analytics.SupershipLogEventApiResponse
import logging.Logger as Logger2

class SearchResultErrorHandler :
    Function<
            Throwable,
            SupershipLogEventApiResponse,
            > {
    override fun apply(throwable: Throwable): SupershipLogEventApiResponse {
        Logger2.log(throwable.toString())

        return SupershipLogEventApiResponse(false)
    }
}
