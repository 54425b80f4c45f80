package app.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * A list's state for its binding: true while the list has no rows (the binding hides the list and
 * shows its empty layout), following [hasRows].
 */
class StateLiveData(hasRows: LiveData<*>) : MediatorLiveData<Boolean>() {
    init {
        addSource(hasRows) { value = it != true }
    }
}
