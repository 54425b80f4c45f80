package app.mapper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

/** Delivers each value on the main thread, where the progress flags (LiveData) it sets are written. */
fun <T> Observable<T>.zipWithProgress(): Observable<T> = observeOn(AndroidSchedulers.mainThread())
