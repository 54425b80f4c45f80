/*
 * Acts as one function whose kind is chosen by the constructor: it either dispatches an Action to
 * an ActionRelay or recomputes a ReviewTabsFragment's child hints from a Boolean.
 */
package app.review

import app.flux2.Action
import app.flux3.ActionRelay

class ReviewUpdateHandler private constructor(private val kind: Int, val receiver: Any?) :
    Function1<Any?, Unit> {
    constructor(receiver: ReviewTabsFragment?) : this(1, receiver)

    constructor(relay: ActionRelay) : this(0, relay)

    override fun invoke(p1: Any?) {
        // Kind 0 needs a non-null Action and kind 1 needs a Boolean; any other input makes the
        // null check or cast throw.
        when (this.kind) {
            0 -> {
                val action = p1!! as Action
                (this.receiver as ActionRelay).dispatch(action)
            }
            else -> {
                ReviewTabsFragment.updateChildFragmentUserVisibleHints((this.receiver as ReviewTabsFragment), (p1 as Boolean))
            }
        }
    }

}
