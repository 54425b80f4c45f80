/*
 * Handles a keyboard action for the EldeZa form. When the auth type is the first enum constant, it
 * leaves the action unhandled. Otherwise it hides the keyboard and consumes the action.
 */
package app.passwordreset

import android.view.KeyEvent
import android.widget.TextView
import app.mapper.RxUtils
import app.util.AppUtils
import jp.telrelia.app.model.password.reissue.EldeZaAuthType

class ReissueEditorActionListener(val fragment: EldeZaFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        val viewModel: EldeZaViewModel = fragment.viewModel
        val type: EldeZaAuthType? = viewModel.authType.value?.toNullable()
        // A null type maps to -1, ordinal 0 to 1 and ordinal 1 to 2. Only ordinal 0 returns false;
        // null and every other type hide the keyboard and return true.
        return if ((if (type == null) -1 else type.ordinal + 1) == 1) {
            false
        } else {
            // Checking activity first avoids requireActivity throwing when the fragment is
            // detached.
            if (fragment.activity != null) {
                fragment.requireActivity().currentFocus?.let { AppUtils.hideKeyboard(it) }
            }
            true
        }
    }
}
