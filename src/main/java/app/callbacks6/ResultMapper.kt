/*
 * Maps stream values to Booleans, actions or errors, chosen by kind. It passes Booleans through,
 * tests Optionals for emptiness or a value, reports loaded but empty review paging, and wraps
 * results into FilteringLoaded. Kind 4 turns API failures into one-stop request error objects and
 * returns other throwables unchanged. RefreshPredicate and similar predicates rely on the
 * Boolean-producing kinds.
 */
package app.callbacks6

import app.filtering.FilteringLoaded
import com.gojuno.koptional.Optional as Event
import com.gojuno.koptional.None as ResetEvent
import app.type.TypeUtils
import app.result.Result
import jp.telrelia.app.api.error.ApiStatusCodeError
import jp.telrelia.app.api.onestop.SaveOneStopRequestErrors
import jp.telrelia.app.model.hasNoItem
import jp.telrelia.app.model.isLoaded
import jp.telrelia.app.model.review.ReviewListPaging

class ResultMapper(private val kind: Int) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> p1 as Boolean
            1 -> {
                val event = p1 as Event<*>
                // Gives true only when the Optional is empty, that is, None.
                event is ResetEvent
            }
            2 -> p1 as Boolean
            3 -> p1 as Boolean
            4 -> {
                val error = p1 as Throwable
                // A detail error is unwrapped to its inner error. Only a SaveOneStopRequestError
                // inner error, or a Server error, is rebuilt from its message, code and subcode.
                val e = if (error is ApiStatusCodeError.ApiDetailError) {
                    if (error.error is ApiStatusCodeError.SaveOneStopRequestError) {
                        SaveOneStopRequestErrors.build(
                            (error.error as ApiStatusCodeError.SaveOneStopRequestError).message,
                            error.code,
                            error.subcode
                        )
                    } else {
                        error.error
                    }
                } else if (error is ApiStatusCodeError.Server) {
                    SaveOneStopRequestErrors.build(
                        error.message,
                        error.code,
                        error.subcode
                    )
                } else {
                    // Any other throwable is returned as it is.
                    error
                }
                e
            }
            5 -> {
                // Destructuring an Optional gives its value, or null when it is None.
                val (reviewListPaging) = p1 as Event<ReviewListPaging?>
                // True only for paging that is present, has finished loading and holds no items; a
                // null paging gives false.
                reviewListPaging != null && reviewListPaging.isLoaded && (reviewListPaging.hasNoItem)
            }
            6 -> {
                val result = p1 as Result<*, *>
                FilteringLoaded(result)
            }
            else -> {
                val event = p1 as Event<*>
                // The inverse check of kind 1: true when the Optional holds a value.
                TypeUtils.hasValue(event)
            }
        }
    }
}
