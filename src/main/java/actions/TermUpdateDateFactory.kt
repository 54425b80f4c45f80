/*
 * Wraps a term update date into a SetLastAcceptedTermUpdateDate action.
 */
package actions

import jp.telrelia.app.model.onestop.OneStopTermUpdateDateInterface

class TermUpdateDateFactory: (OneStopTermUpdateDateInterface) -> OneStopAction.SetLastAcceptedTermUpdateDate {
    companion object {
        /**
         * Holds no state, so this single instance can be shared by every caller.
         */
        val instance = TermUpdateDateFactory()
    }
    override fun invoke(p1: OneStopTermUpdateDateInterface): OneStopAction.SetLastAcceptedTermUpdateDate = OneStopAction.SetLastAcceptedTermUpdateDate(p1)
}
