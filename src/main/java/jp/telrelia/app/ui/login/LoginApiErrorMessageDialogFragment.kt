/*
 * Shows a dialog that cannot be cancelled, with the title text in a custom layout and a single OK
 * button. onCreate binds the arguments and turns off cancelling, and onCreateDialog then builds
 * the dialog from the bound title. On each resume, if an ApiException was passed, a screen view
 * derived from it is logged through the analytics dispatcher.
 */
package jp.telrelia.app.ui.login

import app.analytics2.FirebaseAnalyticsDispatcher
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import com.newrelic.agent.android.NewRelic
import com.zalnevex.autobundle.AutoBundleField
import app.databinding.LabelBinding as ViewLoginApiErrorMessageDialogBinding
import app.dialog.BaseDialogFragment
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.error.openScreenType

public final class LoginApiErrorMessageDialogFragment : BaseDialogFragment(), DialogInterface.OnClickListener {
    /**
     * Optional; when null, onResume logs nothing.
     */
    @AutoBundleField(required = false)
    public var apiException: ApiException? = null

    /**
     * Optional; when absent, null is passed to the label's setText.
     */
    @AutoBundleField(required = false)
    public var title: String? = null

    /**
     * Must be assigned before onResume runs with an apiException, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    public lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(this.requireActivity(), jp.telrelia.app.R.style.AppTheme_Dialog)
        // Inflated with no parent and without attaching, because the dialog takes the view through
        // setView.
        val binding = androidx.databinding.DataBindingUtil.inflate<ViewLoginApiErrorMessageDialogBinding>(this.layoutInflater, jp.telrelia.app.R.layout.view_login_api_error_message_dialog, null, false)
        binding.labelView.setText(this.title)
        builder.setView(binding.root)
        builder.setPositiveButton(jp.telrelia.app.R.string.dialog_ok, this)
        val dialog: AlertDialog = builder.create()
        // Back presses and outside taps do not dismiss the dialog, so the OK button is the way to
        // close it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NewRelic.setInteractionName("LoginApiErrorMessageDialogFragment")
        // onCreateDialog runs after onCreate, so title is already bound when the dialog is built.
        LoginApiErrorMessageDialogFragmentAutoBundle.bind(this)
        this.isCancelable = false
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the dialog logs the screen view again.
        this.apiException?.let {
            this.firebaseAnalyticsDispatcher.logScreenView(this.requireActivity(), it.openScreenType())
        }
    }

    companion object {
        const val REQUEST_CODE: Int = 0
    }
}
