/*
 * Maps one callback signature to ten actions chosen by sourceId, casting context to the type each
 * branch expects. Each branch also casts its argument, so a mismatched sourceId, context or
 * argument throws a ClassCastException. Side-effect branches return Unit, and the others return a
 * Boolean, a colour pattern or a list element.
 */
package app.belrora

import app.error.NinshoError as AddressesErrorAvailable
import app.callbacks5.HomeViewModel
import app.checklist.CheckListViewModel
import app.data.WithholdingSlipViewModel
import app.events.AppStore
import app.functions.DeductionSummary
import app.home.calendar.ZenneRoAction
import app.messaging.WebViewModel
import com.gojuno.koptional.Optional as Event
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.DeepLinkType
import jp.telrelia.app.model.home.HomeSpecialDateConfigInterface
import jp.telrelia.app.ui.onestop.OneStopActivity
import jp.telrelia.app.ui.registration.MailRegistrationCompleteActivity
import jp.telrelia.app.ui.registration.MailRegistrationSuccessActivity
import jp.telrelia.app.ui.review.filtering.ReviewListFilteringActivity

class ClickActionCallback(
    val sourceId: Int,
    val context: Any
) : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        // Any sourceId outside 0 to 9, negatives included, falls through to the else branch.
        return when (sourceId) {
            0 -> with (context as BelroRaFragment) {
                confirmExit()
                Unit
            }
            1 -> with (context as HomeViewModel) {
                val event = p1 as Event<Unit>
                // The event is not read; the result depends only on whether the current deep-link
                // value is a campaign list.
                deepLinkType.value is DeepLinkType.CampaignList
            }
            2 -> with (context as DeductionSummary) {
                val config = p1 as HomeSpecialDateConfigInterface
                // The config argument is ignored, and the colour pattern comes from the view
                // model.
                specialDateViewModel.getActiveColorPattern()
            }
            3 -> with (context as List<Any>) {
                val index = p1 as Int
                get(index)
            }
            4 -> with (context as WebViewModel) {
                val event = p1 as Unit
                captureSubject.accept(Unit)
                Unit
            }
            5 -> with (context as WithholdingSlipViewModel) {
                val event = p1 as Event<*>
                // True when the optional holds a value, false when it is empty.
                event.toNullable() != null
            }
            6 -> with (context as OneStopActivity) {
                val errorAvailable = p1 as AddressesErrorAvailable
                onError(errorAvailable)
                Unit
            }
            7 -> with (context as CheckListViewModel) {
                val error = p1 as ApiException
                this.error.accept(error)
                Unit
            }
            8 -> with (context as AppStore) {
                val error = p1 as ZenneRoAction.CalendarError
                monthlyCalendarError().accept(error.error)
                Unit
            }
            9 -> with (context as MailRegistrationSuccessActivity) {
                val error = p1 as ApiException
                // The progress indicator is dismissed before the completion screen shows the
                // expired state; the error's content is not used.
                progressHud.dismiss()
                showComplete(MailRegistrationCompleteActivity.CompleteType.EXPIRED, null)
                Unit
            }
            else -> with (context as ReviewListFilteringActivity) {
                val isFinish = p1 as Boolean
                // A finished state selects the content view and hides the up button; otherwise the
                // up button is shown.
                binding.contentView.setSelected(isFinish)
                binding.executePendingBindings()
                supportActionBar?.setDisplayHomeAsUpEnabled(!isFinish)
                Unit
            }
        }
    }
}
