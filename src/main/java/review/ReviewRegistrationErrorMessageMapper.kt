/*
 * Turns a registration validation error into an Observable of its order-detail message. When there
 * is no message it returns an empty Observable, so a flatMap drops it.
 */
package review

import io.reactivex.Observable
import jp.telrelia.app.api.review.ReviewRegistrationValidationError

class ReviewRegistrationErrorMessageMapper : (Any) -> Observable<String> {
    override fun invoke(input: Any): Observable<String> {
        val error = input as ReviewRegistrationValidationError
        val messages = error.getMessageForOrderDetailId() ?: return Observable.empty()
        return Observable.just(messages)
    }
}
