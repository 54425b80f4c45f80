package app.donation.history

import app.dialog.BaseFragment

/**
 * Base of [OtherDonationHistoryPostingFragment]: the app's lifecycle-aware fragment, under the name the screen extends.
 */
abstract class BundleSerializableCompat : BaseFragment()
