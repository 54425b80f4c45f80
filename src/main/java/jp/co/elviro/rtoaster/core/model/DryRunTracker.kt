/*
 * Tracker that sends nothing: it always reports started, never cancelled, with no exception, and
 * holds one fixed TrackingResult. Only onSuccess acts, posting that result to its callback on the
 * main thread; the start, failure and cancel callbacks are never called.
 */
package jp.co.elviro.rtoaster.core.model

import android.os.Handler
import android.os.Looper

import jp.co.elviro.rtoaster.core.data.ITrackingResult
import jp.co.elviro.rtoaster.core.data.Location
import jp.co.elviro.rtoaster.core.data.TrackingResult

/**
 * Dry run mode implementation of [ITracker]
 *
 */
class DryRunTracker : ITracker {
    /**
     * The timestamp is taken at construction, so the result reports when the tracker was created,
     * not when onSuccess fires.
     */
    private val result: ITrackingResult = TrackingResult(Location.empty, System.currentTimeMillis())

    override fun onStart(callback: () -> Unit): ITracker {
        return this
    }

    override fun onSuccess(callback: (result: ITrackingResult) -> Unit): ITracker {
        // Posted rather than invoked, so the callback runs on the main thread after this method
        // returns.
        Handler(Looper.getMainLooper()).post { callback?.invoke(getResult()) }
        return this
    }

    override fun onFailure(callback: (exception: Exception) -> Unit): ITracker {
        return this
    }

    override fun onCancel(callback: () -> Unit): ITracker {
        return this
    }

    override fun isStarted(): Boolean {
        return true
    }

    override fun getResult(): ITrackingResult {
        return result
    }

    override fun getException(): Exception? {
        return null
    }

    override fun isCancelled(): Boolean {
        return false
    }
}
