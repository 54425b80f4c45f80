/*
 * Delivers value to the onUndeliveredElement of the channel held in continuation when invoked. The
 * cause and the channel field are unused. Any exception from the handler goes to handleException
 * with no cancel handler.
 */
package kotlinx.coroutines.channels

import coroutines.handleException
import kotlin.jvm.internal.Lambda
import app.request.state.PairEqualityChecker
import util.callUndeliveredSafely

class UndeliveredElementHandler(
    @JvmField val value: Any?,
    @JvmField val continuation: SegmentedChannel<Any?>,
    @JvmField val channel: PairEqualityChecker<*>
) : Lambda<Unit>(1), Function1<Throwable?, Unit> {

    override operator fun invoke(it: Throwable?) {
        // The CLOSED marker is not an element, so nothing is delivered.
        if (value === CLOSED) return
        val e = callUndeliveredSafely(continuation.onUndeliveredElement, value, null)
        if (e != null) {
            handleException(e, null)
        }
    }
}
