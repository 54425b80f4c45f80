/*
 * Opens the password change screen on the login activity. It replaces the content of rootLayout
 * with a PasswordChangeFragment that carries the policy error text and the violation info.
 */
package app.ui

import android.os.Bundle
import androidx.fragment.app.commit
import app.ui.passwordchange.PasswordChangeFragment
import jp.telrelia.app.R
import jp.telrelia.app.model.password.change.PasswordPolicyViolationUserInfo
import jp.telrelia.app.ui.login.LoginActivity

class PolicyErrorDialogAction(private val activity:LoginActivity,
                              private val policyErrorText:String,
                              private val policyViolationUserInfo: PasswordPolicyViolationUserInfo
): Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        // The argument must be a Boolean or the cast throws. Its value is not used after that, so
        // true and false both open the screen.
        p1 as Boolean
        activity.supportFragmentManager.commit {
            // The transaction goes on the back stack, so back returns to the content that was
            // replaced.
            addToBackStack(null)
            val fragment = PasswordChangeFragment().apply {
                arguments = Bundle().apply {
                    putString("policyErrorText", this@PolicyErrorDialogAction.policyErrorText)
                    putSerializable("policyViolationUserInfo", this@PolicyErrorDialogAction.policyViolationUserInfo)
                }
            }
            replace(R.id.rootLayout, fragment)
        }
        return Unit
    }
}
