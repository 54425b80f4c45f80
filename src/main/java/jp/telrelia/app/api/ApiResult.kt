/*
 * Wraps Rx streams so failures arrive as Result.Failure values holding an ApiException instead of
 * error signals, so subscribers handle one type.
 */
package jp.telrelia.app.api

import app.result.Result
import app.result.getOrNull
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import jp.telrelia.app.api.error.ApiException

fun Completable.mapToApiResult(): Single<Result<Unit,ApiException>> {
    // Emitting Unit after completion lets the Single mapping wrap it; an upstream error still
    // becomes a Failure.
    val completable = andThen(Single.just(Unit))
            .mapToApiResult()
    return completable
}

// Observableに対する拡張関数
fun <T : Any> Observable<T>.mapToApiResult(): Observable<Result<T,ApiException>> {
    // onErrorReturn emits one Failure and then completes, so the stream ends after the first
    // error.
    val observable =  map<Result<T,ApiException>> { Result.Success(it) }.onErrorReturn { Result.Failure(ApiException.of(it)) }
    return observable
}

// Singleに対する拡張関数
fun <T : Any> Single<T>.mapToApiResult():Single<Result<T,ApiException>> {
    val singlemapToApiResult =  map<Result<T,ApiException>> { Result.Success(it) }.onErrorReturn { Result.Failure(ApiException.of(it)) }
    return singlemapToApiResult
}

fun <V : Any> Result<V,ApiException>.isSuccess(): Boolean {
    return getOrNull() != null
}

/**
 * V is non-null, so a null from getOrNull is read as a failure.
 */
fun <V : Any> Result<V,ApiException>.isFailure(): Boolean {
    return getOrNull() == null
}

val Throwable.toFailureResultFromThrowable: Result<Nothing, ApiException> get() = Result.Failure(ApiException.of(this))
