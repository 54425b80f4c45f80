/*
 * Turns an input into a simple value chosen by kind. It can give a View visibility from text
 * emptiness, a flag or field read from an event or action, a string, or whether any of three
 * Optionals holds a value. A wrong input type throws at the cast.
 */
package app.callbacks4

import app.api.ActionResult
import com.gojuno.koptional.Optional as Event
import app.type.TypeUtils
import actions.OneStopAction
import jp.telrelia.app.model.donationhistory.TelreliaDonationHistoryListPaging

class ValueSelectorFunction(private val kind: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                // Empty text maps to GONE and any other text to VISIBLE; INVISIBLE is never
                // returned.
                return if ((p1 as CharSequence).length == 0) android.view.View.GONE else android.view.View.VISIBLE
            }

            1 -> {
                val e = p1 as Event<TelreliaDonationHistoryListPaging?>
                val page = e.toNullable()
                // An empty Optional, or a page whose hasErrorOnPaging is null, yields false.
                val hasError = page?.hasErrorOnPaging ?: false
                return hasError
            }

            // Kinds 2 and 3 both return the Boolean unchanged.
            2 -> return p1 as Boolean

            3 -> {
                val enabled = p1 as Boolean
                return enabled
            }

            4 -> return (p1 as ActionResult.FavoriteAddResult).result

            5 -> {
                val action = p1 as OneStopAction.SetOneStopRequestingInput
                return action.oneStopRequestingInput
            }

            6 -> return (p1 as CharSequence).toString()

            else -> {
                val enabledArray = p1 as Triple<Event<*>, Event<*>, Event<*>>
                // True if TypeUtils.hasValue holds for at least one of the three, checked first to
                // third and stopping at the first true.
                return TypeUtils.hasValue(enabledArray.first) || TypeUtils.hasValue(enabledArray.second) || TypeUtils.hasValue(enabledArray.third)
            }
        }
    }

}
