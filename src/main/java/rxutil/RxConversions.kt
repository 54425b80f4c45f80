package rxutil

import app.result.Result
import io.reactivex.Completable
import io.reactivex.Single

/** Turns a Completable into a Single of its outcome, for action creators that dispatch every outcome. */
object RxConversions {
    /** Completion gives Success(Unit); an Exception the Completable fails with becomes the Failure as it is. */
    fun toResultSingle(completable: Completable): Single<Result<Unit, Exception>> =
        completable.andThen(Single.just<Result<Unit, Exception>>(Result.Success(Unit)))
            .onErrorReturn { Result.Failure(it as? Exception ?: Exception(it)) }
}
