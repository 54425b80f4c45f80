package jp.co.elviro.rtoaster.core.model

import jp.co.elviro.rtoaster.core.data.ITrackingResult

/**
 * Tracking observer including start, result, cancel.
 */
interface ITracker: IStartObserver, IResultObserver<ITrackingResult>, ICancelObserver {

    /**
     * Add onStart callback.
     */
    override fun onStart(callback: () -> Unit): ITracker

    /**
     * Add onSuccess callback.
     */
    override fun onSuccess(callback: (ITrackingResult) -> Unit): ITracker

    /**
     * Add onFailure callback.
     */
    override fun onFailure(callback: (Exception) -> Unit): ITracker

    /**
     * Add onCancel callback.
     */
    override fun onCancel(callback: () -> Unit): ITracker

}
