package passwordchange

import app.dialog.BaseFragment

/**
 * Base of PasswordConfirmFragment (password change confirmation): the app's lifecycle-aware
 * fragment, under the name the screen extends.
 */
abstract class BaseConfirmFragment : BaseFragment()
