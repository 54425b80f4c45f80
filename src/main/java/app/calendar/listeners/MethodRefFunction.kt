/*
 * Forwards a Long and String pair to the receiver's showError, usable wherever a two-argument
 * function is expected.
 */
package app.calendar.listeners

import app.home.calendar.DeductionCallbacks

class MethodRefFunction(private val receiver: DeductionCallbacks) : Function2<Long, String, Unit> {
    override fun invoke(p1: Long, p2: String) {
        receiver.showError(p1, p2)
    }
}
