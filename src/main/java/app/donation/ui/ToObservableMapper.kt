/*
 * Turns the empty optional into an Observable that emits it once, and any other input, including
 * null or a present optional, yields an empty Observable.
 */
package app.donation.ui

import com.gojuno.koptional.Optional as Event
import com.gojuno.koptional.None as ResetEvent
import io.reactivex.Observable

class ToObservableMapper : (Any?) -> Any? {
    override fun invoke(it: Any?): Any {
        val event = it as? Event<*>
        val resetEvent = event as? ResetEvent
        return if (resetEvent == null) {
            Observable.empty<ResetEvent>()
        } else {
            Observable.just<ResetEvent>(resetEvent)
        }
    }
}
