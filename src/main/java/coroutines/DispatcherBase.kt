package coroutines

import java.io.Closeable

/**
 * Combines ThreadFactory with Closeable, so instances work with use { }.
 */
abstract class CloseableDispatcher : ThreadFactory(), Closeable {
    companion object {
        init {
            // Loading this class also loads the base dispatcher key and the safe-cast function.
            ThreadFactory.Key
            SafeCastFunction.INSTANCE
        }
    }
}
