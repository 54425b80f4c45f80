package jp.co.elviro.rtoaster.core.model

/**
 * Start observer interface.
 */
interface IStartObserver {

    /**
     * Returns true if started
     */
    val isStarted: Boolean

    /**
     * Add start event
     */
    fun onStart(callback: (() -> Unit)): IStartObserver

}
