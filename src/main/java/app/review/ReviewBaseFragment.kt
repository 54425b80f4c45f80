package app.review

import app.dialog.BaseFragment

/**
 * Base of [ReviewTabsFragment]: the app's lifecycle-aware fragment, under the name the screen extends.
 */
abstract class ReviewBaseFragment : BaseFragment()
