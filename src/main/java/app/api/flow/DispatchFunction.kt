/*
 * Types 0 and 1 dispatch the value as an Action through f. Any other type passes it as a Boolean
 * to f's onFlagChanged, so f must match the type.
 */
package app.api.flow

import app.review.ReviewTabsFragment
import app.flux2.Action
import app.flux3.ActionRelay

class DispatchFunction(private val type: Int, private val f: Any) : (Any?) -> Unit {
    override fun invoke(p1: Any?): Unit = when (type) {
        0 -> (f as ActionRelay).dispatch(p1 as Action).let { Unit }
        1 -> (f as ActionRelay).dispatch(p1 as Action).let { Unit }
        else -> (f as ReviewTabsFragment).onFlagChanged(p1 as Boolean).let { Unit }
    }

}
