/*
 * Pulls one field or flag out of a stream value, with caseId choosing which. Every case casts its
 * input and throws ClassCastException if the type does not match.
 */
package app.functions

import app.api.ActionResult
import app.api.flow.ApiResultState
import app.error.ErrorState
import com.gojuno.koptional.Optional as Event
import app.result.Result
import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.api.password.reissue.PasswordConfirmApiResponse
import jp.telrelia.app.model.hasNoItem
import jp.telrelia.app.model.product.ProductListPaging

class ResultUnwrapper (
    private val caseId: Int,
) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? =
        when(caseId) {
            0 -> (result as Pair<*, *>).second as Boolean
            1 -> result == null
            2 -> {
                // Destructuring gives the Optional's value or null, so an empty Optional yields
                // false.
                val (paging) = result as Event<*>
                (paging as ProductListPaging?)?.hasNoItem ?: false
            }
            3 -> result as Boolean
            // A missing result or detail throws ApiUnknownError instead of emitting null.
            4 -> ((result as PasswordConfirmApiResponse).result?.detail ?: throw ApiUnknownError("no result"))
            // This wraps the throwable as a Failure, and a Throwable that is not an Exception
            // fails the cast.
            5 -> Result.Failure<Exception>((result as Throwable) as Exception)
            6 -> (result as ApiResultState.Flag).value
            7 -> (result as ActionResult.FavoriteRemoveResult).result
            8 -> (result as ErrorState.ErrorInfo).error
            else -> result as Boolean
        }
}
