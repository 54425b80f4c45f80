/*
 * Maps a stream error to ActionResult.ErrorResult, wrapping the Throwable with ApiException.of
 * just as ApiErrorMapper does.
 */
package app.api

import io.reactivex.functions.Function

import jp.telrelia.app.api.error.ApiException

internal class ErrorToResultMapper() : Function<Throwable, ActionResult> {
    override fun apply(t: Throwable): ActionResult {
        return ActionResult.ErrorResult(ApiException.of(t))
    }
}
