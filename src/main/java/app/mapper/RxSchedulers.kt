package app.mapper

import io.reactivex.Observable
import rxutil.applySchedulers

/** The scheduler helpers of rxutil for callers that name them through RxSchedulers. */
object RxSchedulers {
    /** Subscribes on the io scheduler and delivers on the main thread. */
    @JvmStatic
    fun <T> applySchedulers(source: Observable<T>): Observable<T> = source.applySchedulers()
}
