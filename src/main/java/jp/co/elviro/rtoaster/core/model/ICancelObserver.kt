package jp.co.elviro.rtoaster.core.model

/**
 * Cancel observer interface.
 */
interface ICancelObserver {

    /**
     * Returns true if cancelled
     */
    fun isCancelled(): Boolean

    /**
     * Add cancel event 
     */
    fun onCancel(callback:(() -> Unit)): ICancelObserver

}
