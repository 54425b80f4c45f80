/*
 * Another kind-coded adapter from typed Kotlin functions to an untyped RxJava Function, this one
 * over result-to-action factories and ResultFunction.
 */
package app.repo.auth

import actions.ResultToFailureFunction
import app.callbacks3.ResultFunction
import app.result.Result
import io.reactivex.functions.Function
import jp.telrelia.app.api.error.ApiException

/**
 * Alias for the untyped function shape used by type 3, which passes the input through without a
 * cast.
 */
private typealias ResultActionFunction = (Any) -> Any?

// Adapts one of several wrapped functions to an RxJava Function; [type] selects which one.
class ResultMappingFunction(val type: Int,
                            val function: Function1<*, *>): Function<Any, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any? {
        return when(type) {
            0 -> (function as ResultSuccessFactory)(t as Result<Unit, ApiException>)
            1 -> (function as ResultToFailureFunction)(t as Result<Any, Exception>)
            2 -> (function as ResultFunction)(t)
            3 -> (function as ResultActionFunction)(t)
            4 -> (function as ResultFunction)(t)
            5 -> (function as ResultFunction)(t)
            else -> {
                (function as ResultFunction)(t)
                // Types outside 0 to 5 run the ResultFunction only for its side effects and always
                // emit null.
                null
            }
        }
    }
}
