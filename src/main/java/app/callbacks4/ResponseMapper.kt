package app.callbacks4

import app.donationhistory2.toModel
import com.gojuno.koptional.Optional as Event
import com.gojuno.koptional.Some
import app.repo.user.ToDoCheckResult
import app.type.TypeUtils
import jp.telrelia.app.api.donationhistory.DonateHistoryApiResponse

/** Several single-argument callbacks in one class; [kind] selects which one runs. */
class ResponseMapper(private val kind: Int) : (Any?) -> Any? {
    /**
     * The input is cast to the type that belongs to kind, so passing the wrong type throws
     * ClassCastException.
     */
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 negates a Boolean. A null input throws instead of counting as false.
                val value = o as Boolean
                return !value
            }
            1 -> return (o as DonateHistoryApiResponse).toModel()
            // Kind 2 ignores its input and only signals completion.
            2 -> return Unit
            // Kind 3 converts the result and every kind from 4 up unwraps a Some.
            3 -> return o as ToDoCheckResult
            else -> return (o as Some<*>).value
        }
    }
}
