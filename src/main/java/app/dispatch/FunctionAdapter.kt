/*
 * Adapts a plain `(Any?) -> Any?` function into an RxJava `Function` so it can be passed to
 * operators such as `map`. The integer `kind` picks both the type the delegate is cast to and the
 * type its result is cast to before it is returned.
 */
package app.dispatch

import app.callbacks5.RegistrationCallback
import app.callbacks6.ResultMapper
import com.gojuno.koptional.Optional as Event
import app.review2.ReviewRepository.ReviewOwnResponse
import io.reactivex.functions.Function
import jp.telrelia.app.model.product.ProductListResponseInterface
import jp.telrelia.app.model.registration.RegistrationTransactionToken

class FunctionAdapter(val kind: Int, val delegate: (Any?) -> Any?) : Function<Any, Any?> {
    override fun apply(obj: Any): Any? {
        // Any mismatch between `kind` and the delegate's real class, or between `kind` and the
        // value the delegate returns, fails with a `ClassCastException` inside the stream.
        when (kind) {
            0 -> return (delegate as ResponseMapper).invoke(obj) as Event<*>
            1 -> return (delegate as ResponseMapper).invoke(obj) as Boolean
            2 -> return (delegate as ResultMapper).invoke(obj) as Boolean
            3 -> return (delegate as RegistrationCallback).invoke(obj) as RegistrationTransactionToken
            // Kind 4 passes the delegate's result through without a cast, so any type, including
            // null, flows downstream.
            4 -> return (delegate as ResponseMapper).invoke(obj)
            5 -> return (delegate as ResponseMapper).invoke(obj) as ProductListResponseInterface
            else -> return (delegate as ResponseMapper).invoke(obj) as ReviewOwnResponse
        }
    }
}
