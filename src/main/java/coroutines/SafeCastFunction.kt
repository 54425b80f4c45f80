package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

/**
 * Returns the context element as a [CloseableDispatcher], or null when it is another element.
 */
class SafeCastFunction(arity: Int) : Lambda<CloseableDispatcher?>(arity),
    (CoroutineContext.Element) -> CloseableDispatcher? {

    override fun invoke(element: CoroutineContext.Element): CloseableDispatcher? =
        element as? CloseableDispatcher

    companion object {
        /**
         * A single shared instance; arity 1 matches the one Element parameter.
         */
        @JvmField
        val INSTANCE = SafeCastFunction(1)
    }
}
