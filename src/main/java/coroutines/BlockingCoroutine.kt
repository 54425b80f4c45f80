/*
 * Completes a coroutine that a thread blocks on; when completion happens on any other thread, that
 * waiting thread is unparked so it can continue.
 */
package coroutines

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

class BlockingCoroutine<T>(
    parentContext: CoroutineContext,
    @JvmField val thread: Thread,
    @JvmField val eventLoop: EventLoop?,
) : AbstractCoroutine<T>(parentContext, true) {
    override fun afterCompletion(state: Any?) {
        // wake up blocked thread
        if (Thread.currentThread() != thread) {
            // Skipped on the blocked thread itself, because it is running this code and so is not
            // parked.
            LockSupport.unpark(thread)
        }
    }
}
