package app.donation.ui

import app.dialog.BaseFragment

/**
 * Base of [DonationHistoryOtherFragment]: the app's lifecycle-aware fragment, under the name the screen extends.
 */
abstract class DonationHistoryBaseFragment : BaseFragment()
