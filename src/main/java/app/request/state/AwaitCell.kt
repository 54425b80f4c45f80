/*
 * Keeps one atomically swapped state that collects values until the cell is completed, cancelled
 * or closed. tryResumeInternal loops on compare-and-set, turning the registration marker or an
 * existing list into a longer list. Cancellation, through onCancel or invoke, moves every state
 * except completed to cancelled.
 */
package app.request.state

import coroutines.ChannelWaiter
import coroutines.PendingContinuation
import coroutines.ThrowableHandler
import segment.ChannelSegmentBase
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

internal class AwaitCell<R : Any>() : ThrowableHandler(), PairEqualityChecker, ChannelWaiter
{
    @Volatile
    private var state: Any? = null

    override fun attachSegment(segment: ChannelSegmentBase<*>, i: Int)
    {
    }

    override fun matches(value: Any, resumeValue: Any): Boolean
    {
        val resume_list = tryResumeInternal(value)
        return resume_list == 0
    }

    override fun onCancel(cause: Throwable?)
    {
        while (true)
        {
            val current_state = STATE_UPDATER.get(this)
            // Completed is final, so cancellation leaves it as it is.
            if (current_state === RequestState.STATE_COMPLETED)
            {
                return
            }
            val result = RequestState.STATE_CANCELLED

            // The CAS is retried only while the state is unchanged; once another thread changes
            // it, the outer loop rereads the state and checks again for completion.
            do
            {
                if (STATE_UPDATER.compareAndSet(this, current_state, result))
                {
                    return
                }
            } while (STATE_UPDATER.get(this) === current_state)
        }
    }

    // Returns 3 when already completed, 2 when cancelled, 1 when the value was registered.
    fun tryResumeInternal(value: Any?): Int
    {
        while (true)
        {
            val current_state = STATE_UPDATER.get(this)

            // A PendingContinuation state makes the loop spin and reread the state until it is
            // replaced.
            val result: Any? = when (current_state)
            {
                is PendingContinuation -> continue
                // The first value turns the marker into a one-element list, and later values build
                // a new list, so [a] becomes [a, b].
                RequestState.STATE_REG -> listOf(value)
                is AwaitCell<*>.Closed ->
                {
                    return 3
                }
                RequestState.STATE_COMPLETED ->
                {
                    return 3
                }
                RequestState.STATE_CANCELLED ->
                {
                    return 2
                }
                is List<*> -> (current_state as Collection<*>) + value
                else -> error("Unexpected state: $current_state")
            }

            var stored = false
            do
            {
                if (STATE_UPDATER.compareAndSet(this, current_state, result))
                {
                    stored = true
                    break
                }
            } while (STATE_UPDATER.get(this) === current_state)

            // After a lost race the state is reread, so a value that arrives after cancellation
            // gets 2 and is not added.
            if (stored)
            {
                return 1
            }
        }
    }

    override fun invoke(cause: Throwable?)
    {
        onCancel(cause)
    }

    internal inner class Closed

    internal companion object
    {
        @JvmField
        val STATE_UPDATER: AtomicReferenceFieldUpdater<AwaitCell<*>, Any?> = AtomicReferenceFieldUpdater.newUpdater(AwaitCell::class.java, Any::class.java, "state")
    }
}
