package app.donation.viewmodel

import app.dialog.BaseFragment
import app.dialog.DialogUtils
import io.reactivex.Observable
import jp.telrelia.app.api.error.ApiException

/**
 * Base of the other-donation detail fragment.
 */
abstract class BaseDonationHistoryFragment : BaseFragment() {

    /** On (true) while the fragment is not resumed; streams gated by it wait until it is. */
    val activeObservable: Observable<Boolean> = visible.map { !it }

    /** Shows an API failure in the app's error dialog. */
    fun handleThrowable(e: ApiException) = DialogUtils.showApiError(e, childFragmentManager)
}
