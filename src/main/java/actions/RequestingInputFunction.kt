/*
 * Singleton function that wraps a requesting-input value, unchanged, in a
 * SetOneStopRequestingInput action for use as a mapper.
 */
package actions

import jp.telrelia.app.model.onestop.OneStopRequestingInput

object RequestingInputFunction : (OneStopRequestingInput) -> OneStopAction.SetOneStopRequestingInput {
    @Override
    override fun invoke(input: OneStopRequestingInput): OneStopAction.SetOneStopRequestingInput {
        return OneStopAction.SetOneStopRequestingInput(input)
    }
}
