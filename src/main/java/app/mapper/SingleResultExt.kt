/*
 * Turns Rx errors into Result values, so downstream gets a Failure item instead of an error
 * signal; completableToResult reports completion as Success(Unit) and wraps any throwable in an
 * Exception.
 */
package app.mapper

import app.result.Result
import io.reactivex.Completable
import io.reactivex.Single

public fun <V : Any, E : Exception> Single<V>.mapErrorsToResult(
    errorMapper: Function1<Throwable, Result.Failure<E>>
): Single<Result<V, E>> {
    return map { value: V ->
        Result.Success(value)
    as Result<V, E>
    }
        .onErrorReturn(errorMapper)
}

public fun Completable.completableToResult(): Single<Result<Unit, Exception>> {
    return andThen(Single.just(Unit))
        .mapErrorsToResult { throwable ->
            Result.Failure(Exception(throwable))
        }
}
