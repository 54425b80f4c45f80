/*
 * Applies a stream value to a UI or view-model target, with caseId choosing both the value's type
 * and the target's type. Depending on the case, it sets the search loading flag, pushes
 * certificate data and a deadline message, shows a MeltaRenFragment, forwards a presenter result,
 * shows a one-stop save error dialog, or toggles a submit button. Every branch returns Unit. Ids
 * other than 1, 2, 4, 5 and 6 take the Boolean branch.
 */
package app.functions

import app.callbacks3.BannerItem
import app.dialog.DialogUtils
import app.mapper.gateWithBrake
import app.mapper.observeOnMain
import app.onestop2.LoadingState
import app.onestop.orderlist.OneStopOrderListFragment
import app.meltaren.MeltaRenFragment
import app.checklist.OnestopPrepareFragment
import app.passwordreset.EldeZaFragment
import app.search.ui.SearchViewModel
import app.todo.TodoViewModel
import app.bitmap2.ResultState
import app.bitmap2.WithholdingSlipPresenter
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import jp.telrelia.app.R
import jp.telrelia.app.TelreliaApplication
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.onestop.SaveOneStopRequestErrors
import jp.telrelia.app.model.certificate.DonationCertificateInformationResult
import jp.telrelia.app.model.search.result.SearchResultPageItem
import jp.telrelia.app.ui.webview.WebViewFragment
import java.util.concurrent.TimeUnit

class UiActionHandler(
    private val caseId: Int,
    private val target: Any?,
) : (Any?) -> Any {
    override fun invoke(it: Any?): Any =
        when (caseId) {
            1 -> run {
                val info = it as SearchResultPageItem
                val s = target as SearchViewModel
                with(s) {
                    // The flag is set once the current page reaches the last page; for example,
                    // pageNumber 3 with maxPage 3 gives true.
                    isLoading = pageNumber >= info.maxPage
                    Unit
                }
            }
            2 -> run {
                val data = it as DonationCertificateInformationResult
                val s = target as TodoViewModel
                with(s) {
                    donationCertificates.accept(data)
                    // A deadline message is pushed only when deadline data exists, and it is
                    // formatted with the view model's dateFormatter.
                    data.taxReturnDeadLineData?.let { todoMessages.accept(it.format(dateFormatter)) }
                    Unit
                }
            }
            4 -> run {
                // A new fragment is made on each call, and nothing is shown if the activity does
                // not implement LoadingState.
                val passwordFragment = MeltaRenFragment()
                val o = target as OnestopPrepareFragment
                with(o) {
                    (activity as? LoadingState)?.showScreen(passwordFragment)
                    Unit
                }
            }
            5 -> run {
                val b = it as ResultState?
                val p = target as WithholdingSlipPresenter
                with(p) {
                    // The value must be non-null, because !! throws otherwise.
                    listener.dispatch(b!!)
                    Unit
                }
            }
            6 -> run {
                val b = it as ApiException?
                val p = target as OneStopOrderListFragment
                with(p) {
                    val mgr = childFragmentManager
                    val err = DialogUtils.errorHelper
                    // Save errors get a localized message with their error code, shown only while
                    // the app is in the foreground. Other errors go to showException and must be
                    // non-null.
                    if (b is SaveOneStopRequestErrors) {
                        val connectionError = requireContext().getString(R.string.onestop_common_error, b.errorCode)
                        if (TelreliaApplication.ForegroundState.isForeground) {
                            err.showDialog(
                                message = connectionError,
                                buttonId = R.string.ok,
                            )
                                .show(
                                    mgr,
                                    DialogUtils.Tags.DEFAULT,
                                )
                        }
                    } else {
                        err.showException(b!!, mgr)
                    }
                    Unit
                }
            }
            else -> run {
                val b = it as Boolean
                val p = target as EldeZaFragment
                with(p) {
                    // The emitted Boolean directly sets whether the submit button can be tapped.
                    binding.submitButton.isEnabled = b
                    Unit
                }
            }
        }
}
