package coroutines

import internals.restoreThreadContext
import internals.updateThreadContext
import util.startCoroutineCancellable
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Base class for coroutines that are a job and also the continuation completing that job.
 */
abstract class AbstractCoroutine<in T>(
    parentContext: CoroutineContext,
    active: Boolean,
) : JobSupport(active), Continuation<T>, CoroutineScope {
    final override val ownContext: CoroutineContext get() = context

    init {
        // Runs before context is assigned below, so it must read parentContext and not context or
        // ownContext.
        initParentJob(parentContext[Job])
    }

    /**
     * The parent context plus this coroutine.
     */
    final override val context: CoroutineContext = parentContext + this

    final override fun nameString(): String =
        javaClass.simpleName + " was cancelled"

    /**
     * Completes this coroutine with the specified result.
     */
    final override fun resumeWith(result: Result<T>) {
        val exception = result.exceptionOrNull()
        // A failure is wrapped in CompletedExceptionally with handled set to false.
        val state = makeCompletingOnce(
            if (exception != null) CompletedExceptionally(exception, false) else result.getOrNull()
        )
        // While children are still running, completion finishes later, so afterResume is not
        // called now.
        if (state === COMPLETING_WAITING_CHILDREN) return
        afterResume(state)
    }

    open fun onSuccess(value: T) {}

    open fun onCancellationInternal(cause: Throwable, handled: Boolean) {}

    final override fun handleOnCompletionException(exception: CompletionHandlerException) {
        handleCoroutineException(exception, context)
    }

    /**
     * Starts [block] by the ordinal of [start]: 0 cancellable, 1 not at all, 2 intercepted,
     * 3 at once on the current thread inside this coroutine's thread context.
     */
    fun start(start: CoroutineStart, receiver: AbstractCoroutine<*>, block: suspend AbstractCoroutine<*>.() -> T) {
        when (start.ordinal) {
            0 -> block.startCoroutineCancellable(receiver, this)
            1 -> Unit
            // Resumes through the interceptor instead of running the block on the calling thread.
            2 -> block.createCoroutineUnintercepted(receiver, this).intercepted().resume(Unit)
            3 -> {
                val value = try {
                    val context = this.context
                    val oldValue = updateThreadContext(context, null)
                    try {
                        // May return COROUTINE_SUSPENDED, in which case the coroutine is resumed
                        // later through this continuation.
                        block.startCoroutineUninterceptedOrReturn(receiver, this)
                    } finally {
                        restoreThreadContext(context, oldValue)
                    }
                } catch (e: Throwable) {
                    // A throw from the block completes this coroutine exceptionally instead of
                    // escaping start.
                    resumeWithException(e)
                    return
                }
                if (value !== COROUTINE_SUSPENDED) {
                    @Suppress("UNCHECKED_CAST")
                    resume(value as T)
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    final override fun handleResult(state: Any?) {
        // Only the exceptional state is read here; no callback is invoked.
        if (state is CompletedExceptionally) {
            state.cause
            state.handled
        }
    }
}
