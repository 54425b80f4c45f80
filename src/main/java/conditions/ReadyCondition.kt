package conditions

import com.trello.rxlifecycle3.android.FragmentEvent

/** Lifecycle condition for deferred screen work: true once the fragment is resumed. */
class ReadyCondition(val kind: Int) : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = when (kind) {
        else -> p1 == FragmentEvent.RESUME
    }
}
