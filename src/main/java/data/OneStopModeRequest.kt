package data

import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import jp.telrelia.app.model.manage.OneStopModeInfo

/**
 * Keeps the one-stop mode chosen for [year] in the repository and emits it.
 */
class OneStopModeRequest(
    val repository: OneStopRepository,
    val year: String,
    val oneStopSelected: Boolean,
    val certificateSelected: Boolean
) : SingleOnSubscribe<OneStopModeInfo> {
    override fun subscribe(emitter: SingleEmitter<OneStopModeInfo>) {
        val mode = OneStopModeInfo(year, oneStopSelected, certificateSelected)
        repository.oneStopModes[year] = mode
        emitter.onSuccess(mode)
    }
}
