package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.DialogButtonsBinding
import jp.telrelia.app.R

/**
 * The views of fragment_password_confirm (the password change confirmation screen), over the
 * binding the app's mapper makes for that layout (DialogButtonsBinding2).
 *
 * That binding holds the two buttons in the order of their ids, bindings[6] (0x7f09009e) before
 * bindings[7] (0x7f0900a1), which is also the order of their names: the back button comes first
 * and the change button second. The masked password is shown in bindings[2], the TextView whose
 * id (0x7f0902cd) lies among the screens' password views; the layout gives it
 * R.id.passwordTextView so it can be found here.
 */
class FragmentPasswordConfirmBinding private constructor(val binding: DialogButtonsBinding) {

    val root: View get() = binding.root

    val passwordTextView: TextView = binding.root.findViewById<TextView>(R.id.passwordTextView)!!

    val backButton: Button get() = binding.positiveButton

    val changeButton: Button get() = binding.negativeButton

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentPasswordConfirmBinding =
            FragmentPasswordConfirmBinding(
                DataBindingUtil.inflate(inflater, R.layout.fragment_password_confirm, parent, attachToParent)
            )
    }
}
