package app.ui.home

import androidx.lifecycle.LiveData
import app.mapper.BooleanState
import io.reactivex.Observable

/** A value that data binding observes: LiveData fed by an Rx stream (app.mapper.BooleanState). */
typealias State<T> = LiveData<T>

@Suppress("UNCHECKED_CAST")
fun <T> Observable<T>.asState(): State<T> = BooleanState(this) as State<T>
