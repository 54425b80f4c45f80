package app.rx

import io.reactivex.Observable

/** The app store's relay as a plain RxJava 2 Observable, so the relay itself is not exposed downstream. */
fun <T : Any> Observable<T>.toV2Observable(): Observable<T> = hide()
