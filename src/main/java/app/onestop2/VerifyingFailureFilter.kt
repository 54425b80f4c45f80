/*
 * Meant for flatMap to keep only failed scanned-card results. A Failure becomes a one-item
 * Observable, and any other result an empty one, so it drops out.
 */
package app.onestop2

import io.reactivex.Observable
import jp.telrelia.app.model.onestop.ninsho.OneStopVerifyingScannedCardResult

class VerifyingFailureFilter : (Any) -> Observable<OneStopVerifyingScannedCardResult.Failure> {
    override fun invoke(it: Any): Observable<OneStopVerifyingScannedCardResult.Failure> =
        (it as OneStopVerifyingScannedCardResult).let { success ->
            if (success is OneStopVerifyingScannedCardResult.Failure) {
                Observable.just(success)
            } else {
                Observable.empty<OneStopVerifyingScannedCardResult.Failure>()
            }
        }
}
