/*
 * Runs one side effect chosen by kind on target, casting both the input and target to the types
 * that branch expects, and always returns Unit. The branches set a session id on a browsing
 * builder, update the stored filtering conditions, toggle a submit button, set an activity result,
 * open the registration success screen, or clear an in-progress flag.
 */
package app.callbacks3

import android.content.Intent
import app.util.CookieUtils
import app.donationhistory.FilteringConditionAction
import jp.co.elviro.rtoaster.core.data.BrowsingValues
import jp.co.elviro.rtoaster.core.data.SessionId
import jp.telrelia.app.model.zennero.UnlistedCalendarItem
import jp.telrelia.app.ui.donationhistory.telrelia.filtering.DonationHistoryTelreliaFilteringActivity
import jp.telrelia.app.ui.main.manage.ManageFragment
import jp.telrelia.app.ui.registration.MailRegistrationSuccessActivity
import jp.telrelia.app.ui.registration.RegistrationActivity
import app.passwordreset.PasswordResetFragment
import review.BelroRaViewModel
import app.events.AppStore
import textformat.CalendarTextFormatter
import app.calendar.listeners.UnlistedOrderDialog
import app.model.shipping.UnlistedItem
import app.messaging.AppCookieManager

internal class UiActionHandler(val kind: Int, val target: Any?) : Function1<Any, Any> {
    override fun invoke(o: Any): Any {
        when (kind) {
            0 -> {
                val builder = o as BrowsingValues.Builder
                builder.sessionId(SessionId(target as String))
                return Unit
            }
            4 -> {
                // A non-null mapValue replaces the entry for parameterName, and a null one removes
                // that entry.
                val (parameterName, mapValue) = o as FilteringConditionAction.UpdateCondition
                val relay = (target as AppStore).filteringConditions()
                val current = relay.value
                // If the relay holds no value yet, the update is dropped. Otherwise the map is
                // copied with toMutableMap, so the current value is not changed in place before
                // accept publishes the new map.
                if (current != null) {
                    val map = current.toMutableMap()
                    if (mapValue != null) {
                        map.put(parameterName, mapValue)
                    } else {
                        map.remove(parameterName)
                    }

                    relay.accept(map)
                }

                return Unit
            }
            5 -> {
                val enabled = o as Boolean
                (target as PasswordResetFragment).binding.submitButton.isEnabled = enabled
                return Unit
            }
            6 -> {
                val succeeded = o as Boolean
                val activity = target as DonationHistoryTelreliaFilteringActivity
                if (succeeded) {
                    // Success sets result code 2, and failure sets 0.
                    activity.setResult(2)
                } else {
                    activity.setResult(0)
                }
                return Unit
            }
            7 -> {
                val urlValidTime = o as String
                val activity = target as RegistrationActivity
                // Dismisses the progress dialog, then starts MailRegistrationSuccessActivity with
                // the mail address and the URL valid time as extras under those key names.
                activity.progressDialog.dismiss()
                val mailAddress = activity.mailAddress
                val intent = Intent(activity, MailRegistrationSuccessActivity::class.java)
                intent.putExtra("mailAddress", mailAddress)
                intent.putExtra("urlValidTime", urlValidTime)
                activity.startActivity(intent)
                return Unit
            }
            else -> {
                (target as BelroRaViewModel).inProgress.accept(false)
                return Unit
            }
        }
    }
}
