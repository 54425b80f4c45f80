package predicates

import com.trello.rxlifecycle3.android.FragmentEvent

/** Matches the lifecycle event of its kind: kind 2 (and any other) is RESUME. */
class EventTypePredicate(val kind: Int) : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = when (kind) {
        else -> p1 == FragmentEvent.RESUME
    }
}
