/*
 * Maps one input to a result chosen by kind, casting the input to the type that kind expects.
 * Kinds 0, 2 and 5 wrap outcomes in actions. Kinds 1, 3 and the default give Booleans, and kind 4
 * gives a detail or throws. Kind 6 gives an optional flag. ApiEffects.loadAll uses kind 0 for
 * NewsSuccess.
 */
package app.api.mapper

import actions.AgentResultAction
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.api.news.NewsApiResponseInterface
import jp.telrelia.app.api.registration.MailVerifyResponse
import jp.telrelia.app.model.hasNoItem
import jp.telrelia.app.model.isLoaded
import jp.telrelia.app.model.onestop.OneStopShopListResponseInterface
import jp.telrelia.app.model.review.ReviewOwnProductItemListPaging
import com.gojuno.koptional.toOptional
import app.search.paging.PageResultAction
import app.result.Result as Outcome
import kotlin.Pair
import kotlin.Pair as ValueTuple

/** The tuple holds a value when its second, optional component is set. */
private fun ValueTuple<*, *>.hasValue(): Boolean = second != null

// Each kind selects one of the mappings below.
class ResultTransformer(
    val kind: Int
) : Function1<Any, Any> {

    override operator fun invoke(v: Any) : Any = when (kind) {
        0 -> ApiResult.NewsSuccess(v as Pair<NewsApiResponseInterface, Int>)
        1 -> {
            val loaded = v as Boolean
            loaded
        }
        2 -> AgentResultAction.SetCloseAgentResult(v as Outcome<Unit, app.error.NinshoError.AgentFailure>)
        3 -> {
            // Only the first component, the paging, is taken. The second is ignored here.
            val (paging) = v as ValueTuple<*, *>
            val p = paging as ReviewOwnProductItemListPaging?

            p?.isLoaded ?: false && p?.hasNoItem ?: false
        }
        4 -> {
            val r = v as MailVerifyResponse
            // A missing result or detail throws ApiUnknownError, which fails the stream instead of
            // emitting.
            r.result?.detail ?: throw ApiUnknownError("no result")
        }
        5 -> PageResultAction.SetResult(v as Outcome<jp.telrelia.app.model.search.result.ProductSearchResponseInterface, ApiException>)
        6 -> {
            // A null second component gives an empty Optional.
            val value = (v as ValueTuple<*, *>).component2() as OneStopShopListResponseInterface?
            value?.isApplyingCompletedShopLimit.toOptional()
        }
        else -> (v as ValueTuple<*, *>).hasValue()
    }
}
