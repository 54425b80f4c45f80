/*
 * Sends one callback to one of several fragment or view-model actions picked by index. Invoke
 * casts target, and p1 where the branch uses it, to what that branch needs, and always returns
 * Unit. Branch 2 sets a to-do check flag when an update failed and then passes the result on.
 * Branch 8 chooses between a validation dialog and the general API-error dialog, and the fallback
 * for every other index fills the secret-item spinner.
 */
package app.dispatch

import android.widget.ArrayAdapter
import T9.BadgeViewModel
import app.dialog.DialogUtils
import app.donation.ui.OtherDonationHistoryViewModel
import app.onestop.orderlist.OneStopOrderListFragment
import app.onestop.ui.OneStopTermFragment
import app.passwordreset.EldeZaFragment
import app.passwordreset.SecretItemAdapter
import app.passwordreset.SecretItemSelectedListener
import app.predicate.ReviewListFragment
import app.result.Result
import app.todo.TodoViewModel
import app.ui.passwordchange.PasswordChangeFragment
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.password.change.PasswordChangeUpdateValidationError
import jp.telrelia.app.model.manage.ToDoCheckType
import jp.telrelia.app.model.manage.ToDoUpdateInfo
import jp.telrelia.app.model.password.reissue.EldeZaSecretItemInterface
import jp.telrelia.app.ui.review.product.list.ProductReviewListFragment
import jp.telrelia.app.ui.webview.WebViewFragment

// Callback whose action on [target] is selected by [index].
class FragmentActionHandler(val index: Int, val target: Any?) : Function1<Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?): Any? = when (index) {
    1 -> {
      (target as OtherDonationHistoryViewModel).refresh()
      Unit
    }
    2 -> {
      // The generic arguments of the cast are not checked at run time, so a wrong element type
      // fails only where the element is used.
      val pair = p1 as Pair<Result<*, *>, ToDoUpdateInfo>
      val viewModel = target as TodoViewModel
      // On failure, the flag for that check type is set to the opposite of isChecked, so an
      // attempt with isChecked true leaves the flag false. Other check types are left unchanged,
      // and the pair is emitted whether or not the update failed.
      if (pair.first is Result.Failure<*>) {
        val info = pair.second
        if (info.checkType == ToDoCheckType.DonationCertificate) {
          viewModel.checkStatus().donationCertificateFlag = !info.isChecked
        } else if (info.checkType == ToDoCheckType.FinalReturnFixed) {
          viewModel.checkStatus().finalReturnFixedFlag = !info.isChecked
        }
      }
      viewModel.updateResultRelay.accept(pair)
      Unit
    }
    3 -> {
      (target as BadgeViewModel).reloadRelay.accept(true)
      Unit
    }
    7 -> {
      (target as OneStopTermFragment).viewModel.agreed.setValue(p1 as Boolean)
      Unit
    }
    8 -> {
      val e = p1 as ApiException
      val fragment = target as PasswordChangeFragment
      // Validation errors get a dialog built from fixed string and button resources, and every
      // other ApiException goes to the shared API-error dialog.
      if (e is PasswordChangeUpdateValidationError) {
        DialogUtils.newInstance(
          message = fragment.getString(2131821325),
          positiveButtonTextRes = 2131820717,
        ).show(fragment.childFragmentManager, fragment.tag)
      } else {
        DialogUtils.showApiError(e, fragment.childFragmentManager)
      }
      Unit
    }
    else -> {
      val items = p1 as List<EldeZaSecretItemInterface>
      val fragment = target as EldeZaFragment
      val context = fragment.context
      // A null context, as with a fragment that is not attached, skips the whole spinner setup.
      if (context != null) {
        val secretNames = items.map { it.secretName }
        // The first list is the names with one extra entry appended and the second is the names
        // alone, so three items give lists of four and three.
        val adapter: ArrayAdapter<String> = SecretItemAdapter(context, secretNames + "", secretNames)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        val spinner = fragment.binding.secretSpinner
        spinner.adapter = adapter
        // The selection is set before the listener is attached.
        spinner.setSelection(spinner.count)
        spinner.onItemSelectedListener = SecretItemSelectedListener(spinner, items, fragment)
      }
      Unit
    }
  }
}
