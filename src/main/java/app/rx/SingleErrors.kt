package app.rx

import io.reactivex.Single

/** The Single's error replaced by the one [mapper] makes of it (e.g. an API detail error by the app's own). */
fun <T> Single<T>.onErrorResume(mapper: (Throwable) -> Any): Single<T> =
    onErrorResumeNext { error: Throwable -> Single.error(mapper(error) as Throwable) }
