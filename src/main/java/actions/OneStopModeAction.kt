/*
 * Action that hands the store a one-stop mode setting.
 */
package actions

import app.flux2.Action
import jp.telrelia.app.model.manage.OneStopModeInterface

sealed class OneStopModeAction : Action {
    class OneStopModeSet(val info: OneStopModeInterface) : OneStopModeAction()
}
