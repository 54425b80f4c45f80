package app.donation

import app.dialog.BaseFragment

/**
 * Base of [DonationHistoryFragment]: the app's lifecycle-aware fragment, under the name the screen extends.
 */
abstract class DonationBaseFragment : BaseFragment()
