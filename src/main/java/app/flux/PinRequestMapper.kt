package app.flux

import actions.PasswordFunction
import jp.telrelia.app.model.onestop.MeltaRen

/**
 * Maps the entered PIN pair into the action that stores it (SetMeltaRen).
 */
object PinRequestMapper : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = PasswordFunction(p1 as MeltaRen)
}
