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

    /** The detail has no Hilt base: its fields are injected from the application's component when attached. */
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        (this as? jp.telrelia.app.ui.donationhistory.other.detail.DonationHistoryOtherDetailFragment)?.let { jp.telrelia.app.StartInjection.inject(it) }
    }

    /** Shows an API failure in the app's error dialog. */
    fun handleThrowable(e: ApiException) = DialogUtils.showApiError(e, childFragmentManager)
}
