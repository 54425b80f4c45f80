/*
 * Forwards a Long and String pair to the receiver's showMessage, usable wherever a two-argument
 * function is expected.
 */
package app.calendar.listeners

import app.home.calendar.DeductionCallbacks

class MethodRefFunctionAlt(private val receiver: DeductionCallbacks) : Function2<Long, String, Unit> {
    override fun invoke(p1: Long, p2: String) {
        receiver.showMessage(p1, p2)
    }
}
