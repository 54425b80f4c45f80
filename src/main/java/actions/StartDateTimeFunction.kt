/*
 * Singleton function that wraps an application start date-time value, unchanged, in a
 * SetStartDateTime action for use as a mapper.
 */
package actions

import jp.telrelia.app.model.onestop.OneStopApplicationStartDateTimeInterface

object StartDateTimeFunction : (OneStopApplicationStartDateTimeInterface) -> OneStopAction.SetStartDateTime {
    @Override
    override fun invoke(startDateTime: OneStopApplicationStartDateTimeInterface): OneStopAction.SetStartDateTime {
        return OneStopAction.SetStartDateTime(startDateTime)
    }
}
