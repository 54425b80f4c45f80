package app.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 *  A helper class for creating [CoroutineScope] from [CoroutineContext] that implements
 *  [AutoCloseable] that cancels the context when the scope is closed.
 */
internal class CoroutineScopeWrapper(
    override val coroutineContext: CoroutineContext
) : AutoCloseable, CoroutineScope {
    override fun close() {
        // Cancels the Job in this context, if any; with no Job the call does nothing.
        coroutineContext.cancel(null)
    }
}
