/*
 * Maps API responses and state values, with the mapping chosen by kind. The mappings build a home
 * banner from the first contribution, unwrap result details, convert validation errors, split
 * failures into error and retry flag, and extract strings or lists.
 */
package app.callbacks3

import app.config.HomeState.Failed
import app.valuestate.ValueState.Value
import jp.telrelia.app.api.error.ApiStatusCodeError
import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.api.manage.ToDoOneStopCheckApiResponse
import jp.telrelia.app.api.password.reissue.PasswordConfirmationCodeValidationError
import jp.telrelia.app.model.password.reissue.EldeZaIndexResponseInterface

@Suppress("UNCHECKED_CAST")
class ResponseMapper(private val kind: Int) : Function1<Any, Any?> {
    override fun invoke(it: Any): Any? = when (kind) {
        0 -> {
            it as List<ContributionPredicate>
            // With an empty list, content and session id become empty strings.
            val item = it.firstOrNull()
            BannerItem(
                bannerType = BannerType.HOME_BANNER,
                content = item?.text ?: "",
                sessionId = item?.sessionId ?: "",
                locationUrl = null
            )
        }
        // A null result, or a null detail, throws ApiUnknownError.
        1 -> { it as ToDoOneStopCheckApiResponse; it.result?.let { it.detail } ?: throw ApiUnknownError("no result") }
        // Validation errors are rebuilt from the detail as
        // PasswordConfirmationCodeValidationError, and any other inner error is returned as is.
        2 -> { it as ApiStatusCodeError.ApiDetailError; when (val error = it.error) {
            is ApiStatusCodeError.Validation -> PasswordConfirmationCodeValidationError.build(it.detail)
            else -> error
        } }
        3 -> it
        // The Failed state becomes a (error, retryable) pair.
        4 -> { it as Failed; Pair(it.error, it.retryable) }
        5 -> { it as Value; it.result }
        6 -> (it as CharSequence).toString()
        else -> { it as EldeZaIndexResponseInterface; it.secretList }
    }
}
