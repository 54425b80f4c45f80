/*
 * Converts untyped stream values by kind. The options are passing Booleans through, unwrapping API
 * response details, remapping password-change errors, flattening review pages into rows, wrapping
 * values in actions or success results, and a triple test. For a triple, the last kind returns
 * true when the second or third element is false. Missing response details throw ApiUnknownError
 * rather than yielding null.
 */
package app.donation

import app.actions.StoreAction as LoadAction
import app.api.ActionResult
import com.gojuno.koptional.Optional as OptionalValue
import app.product.view.ReviewRow
import app.result.Result
import jp.telrelia.app.api.error.ApiStatusCodeError
import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.api.login.LoginApiResponse
import jp.telrelia.app.api.password.change.PasswordChangeUpdateValidationError
import jp.telrelia.app.api.search.condition.PaymentListApiResponse
import jp.telrelia.app.model.review.ReviewOwnProductItemListPaging
import jp.telrelia.app.model.search.toSearchConditionItem

/** Any value wrapped as a success. */
@Suppress("UNCHECKED_CAST")
private fun <V : Any> Any?.toSuccessResultFromValue(): Result<V, Exception> = Result.Success(this as V)

class IndexedTransformer(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(pToInvoke: Any?): Any? {
        when (kind) {
            0 -> return (pToInvoke as Boolean)
            1 -> return (pToInvoke as Boolean)
            2 -> return (pToInvoke as Boolean)
            // The kind yields the login detail itself, for example, for a response whose result
            // and detail are both present.
            3 -> return (((pToInvoke as LoginApiResponse).result?.detail)
                    ?: throw ApiUnknownError("no result"))
            4 -> return (pToInvoke as Boolean)
            // Only an ApiDetailError is inspected. Its inner error is returned unless it is a
            // Validation, and any other throwable comes back unchanged.
            5 -> return ((pToInvoke as Throwable).let { e ->
                // validation failures are mapped to the password change specific error
                if (e is ApiStatusCodeError.ApiDetailError) {
                    e.error.let { error ->
                        if (error is ApiStatusCodeError.Validation) PasswordChangeUpdateValidationError.build(e.detail) else error
                    }
                } else e
            })
            // An empty Optional or a missing list gives an empty list. Otherwise the pages' items
            // are flattened in order, so pages of 3 and 2 items give 5 rows.
            6 -> return (((pToInvoke as OptionalValue<*>).component1() as ReviewOwnProductItemListPaging?)
                    ?.itemsList?.flatten()?.map { ReviewRow.ReviewOwnItem(it) } ?: emptyList<ReviewRow.ReviewOwnItem>())
            7 -> return (LoadAction.SetResult((pToInvoke as Result<*, *>)))
            // Each payment entry becomes one search condition item, keeping the list order.
            8 -> return (
                    ((pToInvoke as PaymentListApiResponse).result?.detail)?.paymentList?.map { it.toSearchConditionItem() }
                            ?: throw ApiUnknownError("no result"))
            9 -> return ((pToInvoke as ActionResult.LongIdResult).result)
            10 -> return ((pToInvoke as app.repo.auth.ResultAction.ResultFailure).result)
            // Wraps the value in Result.Success with no check on its type.
            11 -> return ((pToInvoke as Any?).toSuccessResultFromValue<Any>())
            else -> return (
                    (pToInvoke as Triple<*, *, *>).let { !(it.third as Boolean) || !(it.second as Boolean) })
        }
    }

}
