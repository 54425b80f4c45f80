package app.donation.history

import app.dialog.BaseFragment

/**
 * Base of [OtherDonationHistoryPostingFragment]: the app's lifecycle-aware fragment, under the name the screen extends.
 */
abstract class BundleSerializableCompat : BaseFragment() {

    /** The form has no Hilt base: its fields are injected from the application's component when attached. */
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        (this as? OtherDonationHistoryPostingFragment)?.let { jp.telrelia.app.StartInjection.inject(it) }
    }
}
