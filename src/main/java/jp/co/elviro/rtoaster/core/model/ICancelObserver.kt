package jp.co.elviro.rtoaster.core.model

/**
 * Cancel observer interface.
 */
interface ICancelObserver {

    /**
     * Returns true if cancelled
     */
    val isCancelled: Boolean

    /**
     * Add cancel event 
     */
    fun onCancel(callback:(() -> Unit)): ICancelObserver

}
