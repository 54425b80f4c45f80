package app.onestop.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** On a change of any source, the mediator becomes true when every source is true. */
class SourceUpdater(
    private val mediator: MediatorLiveData<Boolean>,
    private val sources: List<LiveData<Boolean>>,
) : (Any?) -> Unit {
    override fun invoke(changed: Any?) {
        mediator.value = sources.all { it.value == true }
    }
}
