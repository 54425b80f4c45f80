/*
 * Converts any stream error into a OneStopModeSet built from the constructor's name and flags. The
 * Throwable itself is dropped.
 */
package actions

import io.reactivex.functions.Function
import jp.telrelia.app.model.manage.OneStopModeInfo

class OneStopModeFallback(val name: String, val enabled: Boolean, val locked: Boolean): Function<Throwable, OneStopModeAction> {
    override fun apply(it: Throwable): OneStopModeAction =
            OneStopModeAction.OneStopModeSet(OneStopModeInfo(name, enabled, locked))
}
