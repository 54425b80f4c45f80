/*
 * Runs a dispatched continuation as a scheduler task. run takes the stored state from takeState,
 * uses getExceptionalResult to decide whether it is a failure, and resumes the wrapped
 * continuation with a value, an exception or a cancellation cause while that continuation's thread
 * context is installed. Subclasses supply delegate and takeState and may override result
 * extraction and handleOnCancellation. Exceptions thrown by this machinery itself or by
 * taskContext.afterTask are gathered and reported through handleFatalException.
 */
package coroutines

import internals.DispatchedContinuation
import internals.NO_THREAD_ELEMENTS
import internals.restoreThreadContext
import internals.updateThreadContext
import resumemode.isCancellableMode
import scheduling.SchedulerTask
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

abstract class DispatchedTask<in T>(
    @JvmField var resumeMode: Int
) : SchedulerTask() {

    abstract val delegate: Continuation<T>

    @Suppress("UNCHECKED_CAST")
    open fun <T> getSuccessfulResult(state: Any?): T =
        state as T

    open fun getExceptionalResult(state: Any?) =
        (state as? CompletedExceptionally)?.cause

    open fun handleOnCancellation(state: Any?, cause: CancellationException?) {}
    public abstract fun takeState(): Any?

    // Resumes the continuation inside its thread context, then reports failures of the task itself.
    final override fun run() {
        val taskContext = this.taskContext
        var fatalException: Throwable? = null
        try {
            // The delegate must be a DispatchedContinuation; any other type throws
            // ClassCastException, which the outer catch records as a fatal exception.
            val delegate = delegate as DispatchedContinuation<T>
            val continuation = delegate.continuation
            val continuationContext = continuation.context
            val oldValue = updateThreadContext(continuationContext, delegate.countOrElement)
            // NO_THREAD_ELEMENTS means the context changed nothing on this thread, so there is no
            // undispatched completion to track.
            val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
                updateUndispatchedCompletion(continuation, continuationContext, oldValue)
            } else {
                null
            }
            try {
                val context = continuation.context
                val state = takeState()
                val exception = getExceptionalResult(state)

                // The job is checked only for successful states in a cancellable mode, so an
                // exceptional state is delivered as is, even when the job has already been
                // cancelled.
                val job = if (exception == null && resumeMode.isCancellableMode) context[Job] else null
                // An inactive job wins over the stored value: handleOnCancellation sees the state
                // first, then the continuation fails with the job's cancellation cause.
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    handleOnCancellation(state, cause)
                    continuation.resumeWith(Result.failure(cause))
                } else {
                    if (exception != null) {
                        continuation.resumeWithException(exception)
                    } else {
                        continuation.resume(getSuccessfulResult(state))
                    }
                }
            } finally {
                // The thread context is restored unless an undispatched completion reports that it
                // must keep it.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    restoreThreadContext(continuationContext, oldValue)
                }
            }
        } catch (e: Throwable) {
            fatalException = e
        } finally {
            // runCatching ensures afterTask runs even after a fatal failure and cannot throw past
            // this block.
            val afterTaskResult = kotlin.runCatching { taskContext.afterTask() }
            handleFatalException(fatalException, afterTaskResult.exceptionOrNull())
        }
    }

    fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        // With neither failure present there is nothing to report.
        if (exception == null && finallyException == null) return
        val cause = when {
            // With both present, the run failure is reported and the afterTask failure is attached
            // to it as suppressed.
            exception != null && finallyException != null -> exception.apply { addSuppressed(finallyException) }
            else -> exception ?: finallyException!!
        }
        val message = "Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers"
        // The report goes to the exception handler of the delegate's context, wrapped with a
        // message naming this task.
        handleCoroutineException(CoroutineExceptionMessage(message, cause), delegate.context)
    }
}
