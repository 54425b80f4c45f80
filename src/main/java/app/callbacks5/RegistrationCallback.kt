/*
 * Runs registration, password-reissue and related screen callbacks by kind against a captured
 * target. Most branches push a value into a view model relay, set a flag, or show an error or
 * message dialog through the target's child fragment manager, and then return Unit. Kind 6 instead
 * returns a new transaction token built from the captured string and the response's key. That is
 * the same type the final branch takes when it dismisses progress and shows the completion screen.
 * Branch 9 moves from the current password fragment to the verify fragment through a back-stacked
 * transaction.
 */
package app.callbacks5

import app.checklist.CheckListViewModel as AccountViewModel
import android.os.Bundle
import app.calendar.listeners.MonthlyCalendarFragment as ZenneRoFragment
import app.calendar.listeners.ProductDetailDialog as ShippingDetailFragment
import app.dialog.DialogUtils
import app.functions.DeductionSummary
import app.ui.home.HomeFragment
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.manage.ToDoOneStopCheckResponseInterface
import jp.telrelia.app.model.password.reissue.EldeZaResponseInterface
import jp.telrelia.app.model.product.ProductListLayoutType
import jp.telrelia.app.model.registration.MailVerifyResponseInterface
import jp.telrelia.app.model.registration.RegistrationTransactionToken
import jp.telrelia.app.ui.registration.MailRegistrationCompleteActivity
import jp.telrelia.app.ui.registration.MailRegistrationSuccessActivity
import app.todo.TodoViewModel as ManageViewModel
import jp.telrelia.app.model.customerloyaltyrating.CustomerLoyaltyRatingResult
import app.ui.fragment.OneStopOrderFragment as OrderDetailFragment
import app.passwordreset.EldeZaFragment
import app.passwordreset.PasswordResetFragment as PasswordReissueVerifyFragment

// Runs the callback selected by kind against the captured target.
class RegistrationCallback(val kind: Int, val target: Any?) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        return when (kind) {
            0 -> {
                val result = p1 as CustomerLoyaltyRatingResult
                val viewModel = target as HomeViewModel
                // Loading is cleared before the rating is emitted, so anything reacting to the
                // emission already sees it off.
                viewModel.isLoading.accept(false)
                viewModel.loyaltyRating.accept(result)
                Unit
            }
            1 -> {
                val error = p1 as ApiException
                DialogUtils.showError(error, (target as DeductionSummary).childFragmentManager)
                Unit
            }
            2 -> {
                val type = p1 as ProductListLayoutType
                (target as HomeFragment).adapter.layoutType = type
                Unit
            }
            3 -> {
                DialogUtils.showMessage(2131821531, (target as ZenneRoFragment).childFragmentManager, "require_to_reload")
                Unit
            }
            4 -> {
                (target as ShippingDetailFragment).needsRefresh = true
                Unit
            }
            5 -> {
                (target as ManageViewModel).oneStopCheckResults.accept(p1 as ToDoOneStopCheckResponseInterface)
                Unit
            }
            6 -> {
                val response = p1 as MailVerifyResponseInterface
                val appTransactionKey = response.appTransactionKey
                // The captured target must be a String. It is paired with the key from the verify
                // response, and the resulting token is returned instead of Unit.
                RegistrationTransactionToken(target as String, appTransactionKey)
            }
            7 -> {
                val error = p1 as ApiException
                DialogUtils.showError(error, (target as OrderDetailFragment).childFragmentManager)
                Unit
            }
            8 -> {
                (target as AccountViewModel).loading.accept(false)
                Unit
            }
            9 -> {
                val response = p1 as EldeZaResponseInterface
                val fragment = target as EldeZaFragment
                val transaction = fragment.parentFragmentManager.beginTransaction()
                // Putting the transaction on the back stack lets back navigation pop the verify
                // fragment and return to the one below it.
                transaction.addToBackStack(null)
                val onetimeId = response.onetimeId
                val next = PasswordReissueVerifyFragment()
                val bundle = Bundle()
                // The one-time id is passed as a serializable argument under the key "onetimeId".
                bundle.putSerializable("onetimeId", onetimeId)
                next.arguments = bundle
                // add places the new fragment into the container with the given view id without
                // removing the current fragment.
                transaction.add(2131296778, next)
                transaction.commit()
                // commit only schedules the transaction, so this listener is cleared before the
                // new fragment is actually attached.
                fragment.binding.setAuthTypeListener(null)
                Unit
            }
            else -> {
                val token = p1 as RegistrationTransactionToken
                val activity = target as MailRegistrationSuccessActivity
                // Progress is dismissed before completion is shown with the SUCCESS constant and
                // the token.
                activity.progressDialog().dismiss()
                activity.showComplete(MailRegistrationCompleteActivity.SUCCESS, token)
                Unit
            }
        }
    }
}
