/*
 * Converts one value by kind. Kind 0 returns the Boolean itself, 1 wraps a mode in a
 * OneStopModeSet action, 2 tells whether an activity event is RESUME, and any other kind returns a
 * map's entry count.
 */
package app.ui

import actions.OneStopModeAction
import com.trello.rxlifecycle3.android.ActivityEvent
import jp.telrelia.app.model.manage.OneStopModeInterface

class ValueMapper(private val kind:Int): Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        return when(kind){
            0 -> {
                // A null or non-Boolean input throws at this cast.
                val b = p1 as Boolean
                true == b
            }
            1 -> {
                OneStopModeAction.OneStopModeSet(p1 as OneStopModeInterface)
            }
            2 -> {
                val p = p1 as ActivityEvent
                p == ActivityEvent.RESUME
            }
            else -> {
                (p1 as Map<*, *>).size
            }
        }
    }
}
