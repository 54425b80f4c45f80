package reactive

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import io.reactivex.Observable

/**
 * LiveData as an Observable, for screens that bind their streams to the fragment lifecycle.
 */
object LiveDataConverter {
    /**
     * Emits the current value of [liveData], when it has one, and every later value; null values
     * are skipped. It never completes. Disposing removes the observer. LiveData delivers on the
     * main thread, so this must be subscribed and disposed there.
     */
    @JvmStatic
    fun <T : Any> toObservable(liveData: LiveData<T>): Observable<T> = Observable.create { emitter ->
        val observer = Observer<T> { value ->
            if (value != null) emitter.onNext(value)
        }
        liveData.observeForever(observer)
        emitter.setCancellable { liveData.removeObserver(observer) }
    }
}
