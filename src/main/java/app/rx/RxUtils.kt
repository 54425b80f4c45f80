package app.rx

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

object RxUtils {
    /** The request runs on the io scheduler; label names the expression in the null-check message. */
    fun <T> applySubscribeOn(single: Single<T>, label: String): Single<T> =
        checkNotNull(single.subscribeOn(Schedulers.io())) { label }
    fun <T> subscribeOn(single: Single<T>, label: String): Single<T> = applySubscribeOn(single, label)
}
