package actions

import jp.telrelia.app.model.onestop.MeltaRen

/**
 * Wraps the password unchanged into SetMeltaRen for dispatch.
 */
object PasswordFunction : (MeltaRen) -> OneStopAction.SetMeltaRen {
    @Override
    override fun invoke(password: MeltaRen): OneStopAction.SetMeltaRen {
        return OneStopAction.SetMeltaRen(password)
    }
}
