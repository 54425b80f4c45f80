package jp.co.elviro.rtoaster.core.model

/**
 * Start observer interface.
 */
interface IStartObserver {

    /**
     * Returns true if started
     */
    fun isStarted(): Boolean

    /**
     * Add start event
     */
    fun onStart(callback: (() -> Unit)): IStartObserver

}
