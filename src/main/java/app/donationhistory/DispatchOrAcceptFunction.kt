/*
 * Gives one callback entry point to two relay types, an ActionRelay for kind 0 and a Boolean
 * BehaviorRelay otherwise.
 */
package app.donationhistory

import app.flux2.Action
import app.flux3.ActionRelay

/** [kind] が 0 ならアクションを発行し、それ以外は真偽値を受け渡す */
class DispatchOrAcceptFunction(private val kind: Int, private val receiver: Any) : (Any) -> Unit {
    override fun invoke(p0: Any): Unit {
        when (kind) {
            // Receiver and p0 are cast here, so kind must agree with both or ClassCastException is
            // thrown.
            0 -> (receiver as ActionRelay).dispatch(p0 as Action)
            else -> (receiver as com.jakewharton.rxrelay2.BehaviorRelay<Boolean>).accept(p0 as Boolean)
        }
        return Unit
    }
}
