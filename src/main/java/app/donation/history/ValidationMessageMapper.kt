/*
 * Turns a validation error into a stream of its alert message, or into an empty stream when
 * getMessagesForAlert returns null.
 */
package app.donation.history

import io.reactivex.Observable
import jp.telrelia.app.api.donationhistory.DonationHistoryPostingValidationError

internal class ValidationMessageMapper : (Any) -> Observable<String> {
    override fun invoke(it: Any): Observable<String> {
        val validationItem = it as DonationHistoryPostingValidationError
        return validationItem.getMessagesForAlert()?.let { message -> Observable.just(message) } ?: Observable.empty()
    }
}
