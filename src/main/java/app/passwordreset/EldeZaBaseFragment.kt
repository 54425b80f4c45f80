package app.passwordreset

import app.dialog.BaseFragment

/**
 * Base of [EldeZaFragment]: the app's lifecycle-aware fragment, under the name the screen extends.
 */
abstract class EldeZaBaseFragment : BaseFragment()
