/*
 * Turns a posting error into a stream that holds it only when it is a
 * DonationHistoryPostingValidationError. Any other ApiException gives an empty stream, so flatMap
 * drops it.
 */
package app.donation.history

import io.reactivex.Observable
import jp.telrelia.app.api.donationhistory.DonationHistoryPostingValidationError
import jp.telrelia.app.api.error.ApiException

internal class ValidationErrorMapper : (Any) -> Observable<DonationHistoryPostingValidationError> {
    override fun invoke(it: Any): Observable<DonationHistoryPostingValidationError> {
        val error = it as ApiException
        return (error as? DonationHistoryPostingValidationError)
            ?.let { validationError -> Observable.just(validationError) } ?: Observable.empty()
    }
}
