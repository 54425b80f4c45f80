package data

import io.reactivex.SingleEmitter

/**
 * The one-stop store behind [actions.OneStopModeLoader]: holds the one-stop applications
 * prepared on this device until they are sent or cleared.
 */
class OneStopRepository {
    /** The prepared one-stop applications. */
    val preparedOneStopList: MutableList<Any> = mutableListOf()

    /** The one-stop mode chosen for each year. */
    val oneStopModes: MutableMap<String, jp.telrelia.app.model.manage.OneStopModeInfo> = mutableMapOf()

    /** Empties the prepared list, then reports the cleared count to [emitter]. */
    fun clearPreparedOneStopList(emitter: SingleEmitter<Int>) {
        val count = synchronized(preparedOneStopList) {
            preparedOneStopList.size.also { preparedOneStopList.clear() }
        }
        emitter.onSuccess(count)
    }
}
