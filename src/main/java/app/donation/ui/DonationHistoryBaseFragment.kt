package app.donation.ui

import androidx.lifecycle.ViewModelProvider
import app.dialog.BaseFragment

/**
 * Base of [DonationHistoryOtherFragment]: the app's lifecycle-aware fragment, under the name the screen extends.
 */
abstract class DonationHistoryBaseFragment : BaseFragment() {

    /** The screen's view models come from the application's Hilt view model map. */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        jp.telrelia.app.StartInjection.viewModelFactory(this, super.getDefaultViewModelProviderFactory())
}
