/*
 * Meant for flatMap to pass on one subtype and drop the rest, with the kind fixed at construction
 * choosing which. Kind 0 keeps successful scanned-card results, and any other kind keeps
 * ReviewRegistrationValidationError among API exceptions.
 */
package app.onestop2

import io.reactivex.Observable
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.review.ReviewRegistrationValidationError
import jp.telrelia.app.model.onestop.ninsho.OneStopVerifyingScannedCardResult

/**
 * 該当する型の場合のみ値を流し、それ以外は空のObservableを返す
 */
class VerifyingResultFilter(val kind: Int) : (Any) -> Observable<*> {
    override fun invoke(it: Any): Observable<*> = when (kind) {
        0 -> (it as OneStopVerifyingScannedCardResult).let { success ->
            if (success is OneStopVerifyingScannedCardResult.Success) {
                Observable.just(success)
            } else {
                Observable.empty<OneStopVerifyingScannedCardResult.Success>()
            }
        }
        else -> (it as ApiException).let { success ->
            if (success is ReviewRegistrationValidationError) {
                Observable.just(success)
            } else {
                Observable.empty<ReviewRegistrationValidationError>()
            }
        }
    }
}
