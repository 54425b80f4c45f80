package app.mapper

import android.os.Looper
import androidx.lifecycle.LiveData
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * LiveData that data binding observes, fed by an Rx stream: subscribed while it has active
 * observers, and holding the latest value the stream gave.
 */
class BooleanState(private val source: Observable<*>) : app.livedata.StateLiveData() {
    private var disposable: Disposable? = null

    override fun onActive() {
        disposable = source.subscribe { set(it) }
    }

    override fun onInactive() {
        disposable?.dispose()
        disposable = null
    }

    fun set(value: Any?) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }
}
