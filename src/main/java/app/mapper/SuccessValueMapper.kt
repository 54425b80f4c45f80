/*
 * Maps a Result to a Flowable of its success value, or to an empty Flowable for a Failure;
 * non-Result input throws.
 */
package app.mapper

import app.result.Result
import io.reactivex.Flowable

class SuccessValueMapper : Function1<Any, Any> {

    override fun invoke(value: Any): Any {
        val value = (value as Result<*, *>
        ).let { result ->
            (result as? Result.Success<*>)?.value
        }
        if (value == null) {
            return Flowable.empty<Any>()
        }
        return Flowable.just(value)
    }
}
