/*
 * Base for one asynchronous step that starts with a parameter and ends in a result, an exception
 * or cancellation, while observers register start, success, failure and cancel callbacks at any
 * point. A callback registered after its event has already happened fires at once, and each
 * callback is cleared after it runs. On success the result becomes the parameter of every chained
 * next task's notifyStart; failure and cancellation propagate to those tasks the same way. All
 * state is guarded by one reentrant lock. Subclasses implement start and cancel, and callbacks are
 * routed to an optional callback thread.
 */
package jp.co.elviro.rtoaster.core.model

import android.os.Handler
import jp.co.elviro.rtoaster.core.util.Assert
import jp.co.elviro.rtoaster.core.util.Logger
import jp.co.elviro.rtoaster.core.util.e
import jp.co.elviro.rtoaster.core.util.RtoasterIllegalStateException
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

abstract class TaskContext<ParameterType, ResultType>(
        private val processingThread: Handler? = null,
        private val callbackThread: Handler? = null
) : IStartObserver,
    IResultObserver<ResultType>,
    ICancelObserver,
    IStartNotificator<ParameterType>,
    IResultNotificator<ResultType>,
    ICancelNotificator
{

    companion object {
        const val TAG = "rtoaster.core.TaskContext"
    }

    // Reentrant because the notify methods, callback registration and executeAsCallback nest while
    // holding it, and posted callbacks reacquire it on the callback thread.
    val lock = ReentrantLock()

    override fun onCancel(callback: () -> Unit): TaskContext<ParameterType, ResultType> {
        // If the task is already cancelled, the callback fires at once; if it is still pending, it
        // is stored; if it completed without cancellation, the callback is dropped and never
        // called.
        lock.withLock {
            if (isCancelled()) {
                this.cancelCallback = callback
                callCancelCallback()
            } else if (!isCompleted()) {
                this.cancelCallback = callback
            }
        }
        return this
    }

    override fun onFailure(callback: (exception: Exception) -> Unit): TaskContext<ParameterType, ResultType> {
        lock.withLock {
            // Ignored after cancellation and after a successful completion. It fires immediately
            // when the task has already failed, and otherwise waits for notifyFailure.
            if (!isCancelled()) {
                if (isCompleted()) {
                    if (!isSuccess()) {
                        this.failureCallback = callback
                        callFailureCallback()
                    }
                } else {
                    this.failureCallback = callback
                }
            }
        }
        return this
    }

    override fun onStart(callback: () -> Unit): TaskContext<ParameterType, ResultType> {
        lock.withLock {
            if (!isCancelled()) {
                this.startCallback = callback
                // Stored in either case, but run now only if the task has already started;
                // otherwise notifyStart triggers it.
                if (isStarted()) {
                    callStartCallback()
                }
            }
        }
        return this
    }

    override fun onSuccess(callback: (result: ResultType) -> Unit): TaskContext<ParameterType, ResultType> {
        lock.withLock {
            if (!isCancelled()) {
                if (isCompleted()) {
                    if (isSuccess()) {
                        this.successCallback = callback
                        callSuccessCallback()
                    }
                } else {
                    this.successCallback = callback
                }
            }
        }
        return this
    }

    private var cancelCallback: (() -> Unit)? = null

    private fun callCancelCallback() {
        // The callback itself may be deferred to the callback thread, while the next tasks below
        // are notified synchronously right away.
        Assert.assertTrue(lock.isLocked)
        executeAsCallback {
            cancelCallback?.let {
                try {
                    it()
                } catch (ex: Exception) {
                    Logger.e(TAG, "Failed to call cancel callback.", ex)
                }
                cancelCallback = null
            }
            Unit
        }
        // Cancellation cascades: each chained task runs its own cancel() and cancel callback.
        nextTasks.forEach {
            it.notifyCancel()
        }
    }

    private var failureCallback: ((exception: Exception) -> Unit)? = null

    private fun callFailureCallback() {
        executeAsCallback {
            failureCallback?.let {
                try {
                    // Reached only after setException in notifyFailure, or after onFailure sees a
                    // completed, unsuccessful task, so the exception is expected to be set.
                    it(getException()!!)
                } catch (ex: Exception) {
                    Logger.e(TAG, "Failed to call failure callback.", ex)
                }
                failureCallback = null
            }
            Unit
        }
        nextTasks.forEach {
            val exception = getException()!!
            it.notifyFailure(exception)
        }
    }

    private var startCallback: (() -> Unit)? = null

    private fun callStartCallback() {
        executeAsCallback {
            startCallback?.let {
                try {
                    it()
                } catch (ex: Exception) {
                    Logger.e(TAG, "Failed to call start callback.", ex)
                }
                startCallback = null
            }
            Unit
        }
    }

    private var successCallback: ((result: ResultType) -> Unit)? = null

    private fun callSuccessCallback() {
        executeAsCallback {
            successCallback?.let {
                try {
                    it(getResult()!!)
                } catch (ex: Exception) {
                    Logger.e(TAG, "Failed to call success callback.", ex)
                }
                successCallback = null
            }
            Unit
        }
        // Chaining step: when a TaskContext<Unit, Int> finishes with 5, each next task of type
        // TaskContext<Int, *> receives notifyStart(5).
        nextTasks.forEach {
            val result = getResult()!!
            it.notifyStart(result)
        }
    }

    private var isCancelled = false

    override fun isCancelled(): Boolean {
        return isCancelled
    }

    private var isStarted = false

    override fun isStarted(): Boolean {
        return isStarted
    }

    private var exception: Exception? = null

    override fun getException(): java.lang.Exception? {
        return exception
    }

    private var result: ResultType? = null

    override fun getResult(): ResultType? {
        return result
    }

    // Requires the lock. On the callback thread itself, or when there is no callback thread, f
    // runs inline; from any other thread it is posted and runs later, so the caller returns before
    // the callback executes.
    fun executeAsCallback(f: () -> Unit) {
        Assert.assert(lock.isLocked)
        if (callbackThread != null) {
            if (callbackThread!!.looper.thread == Thread.currentThread()) {
                f()
            } else {
                // The posted callback runs under this context's lock.
                callbackThread!!.post {
                    lock.withLock {
                        f()
                    }
                }
            }
        } else {
            f()
        }
    }

    // Downstream tasks consuming this result. A task is appended only while this one is pending;
    // otherwise addNextTask notifies it immediately.
    private val nextTasks = mutableListOf<TaskContext<ResultType, *>>()

    open fun addNextTask(task: TaskContext<ResultType, *>) {
        lock.withLock {
            if (!isCompleted() && !isCancelled()) {
                nextTasks.add(task)
            } else if (isCompleted()) {
                // A task added late is started with the stored result or failed with the stored
                // exception right away; after cancellation it is cancelled.
                if (isSuccess()) {
                    task.notifyStart(getResult()!!)
                } else {
                    task.notifyFailure(getException()!!)
                }
            } else if (isCancelled()) {
                task.notifyCancel()
            }
        }
    }

    abstract fun cancel(): Boolean

    // Throws once the task is completed. The success and failure callbacks are cleared before
    // cancel() is asked, and they stay cleared even when cancel() returns false; the returned flag
    // becomes the cancelled state.
    override fun notifyCancel(): Boolean {
        lock.withLock {
            if (isCompleted()) {
                throw RtoasterIllegalStateException("This context is already completed.")
            }
            successCallback = null
            failureCallback = null
            setCancelled(cancel())
            if (isCancelled()) {
                startCallback = null
                successCallback = null
                failureCallback = null
                callCancelCallback()
            }
            return isCancelled()
        }
    }

    override fun notifyFailure(exception: Exception) {
        lock.withLock {
            if (isCancelled()) {
                throw RtoasterIllegalStateException("This context is already cancelled.")
            }
            if (isCompleted()) {
                throw RtoasterIllegalStateException("This context is already completed.")
            }
            setException(exception)
            callFailureCallback()
        }
    }

    abstract fun start(parameter: ParameterType)

    override fun notifyStart(parameter: ParameterType) {
        lock.withLock {
            // The checks run in the order cancelled, completed, started, each one throwing, so a
            // context starts at most once.
            if (isCancelled()) {
                throw RtoasterIllegalStateException("This context is already cancelled.")
            }
            if (isCompleted()) {
                throw RtoasterIllegalStateException("This context is already completed.")
            }
            if (isStarted()) {
                throw RtoasterIllegalStateException("This context is already started.")
            }
            // Set before start() so that a reentrant notifyStart from inside start() throws
            // instead of running the task twice.
            isStarted = true
            // With a processing thread, start runs later on that thread outside this lock, so the
            // start callback may run before start() does. Without one, start runs inline under the
            // lock, and if it completes there, the success or failure callbacks fire before the
            // start callback.
            if (processingThread != null) {
                processingThread!!.post {
                    start(parameter)
                }
            } else {
                start(parameter)
            }
            callStartCallback()
        }
    }

    override fun notifySuccess(result: ResultType) {
        // Stores the result, then runs the success callback and starts the chained tasks;
        // completing a second time, or after cancellation, throws.
        lock.withLock {
            if (isCancelled()) {
                throw RtoasterIllegalStateException("This context is already cancelled.")
            }
            if (isCompleted()) {
                throw RtoasterIllegalStateException("This context is already completed.")
            }
            setResult(result)
            callSuccessCallback()
        }
    }

    // Open for subclasses; these setters only record state and fire no callbacks themselves.
    open fun setCancelled(isCancelled: Boolean) {
        this.isCancelled = isCancelled
    }

    open fun setException(exception: Exception?) {
        this.exception = exception
    }

    open fun setResult(result: ResultType) {
        this.result = result
    }

}
