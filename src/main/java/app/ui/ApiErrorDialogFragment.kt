/*
 * Shows an alert dialog that cannot be cancelled, whose one label holds the title from the
 * arguments, and logs a screen view for the ApiException passed with it. onCreate reads both
 * arguments into the fields that onCreateDialog and onResume use, so it has to run before them.
 * The OK button is wired to onClick, which does nothing.
 */
package app.ui

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.analytics2.FirebaseAnalyticsDispatcher
import app.databinding.LabelBinding
import com.newrelic.agent.android.NewRelic
import javax.inject.Inject
import jp.telrelia.app.R
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.error.openScreenType

class ApiErrorDialogFragment : BaseHiltFragment(), DialogInterface.OnClickListener {

    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher
    private var title:String? = null
    private var apiException:ApiException? = null

    override fun onResume() {
        super.onResume()
        // With no apiException argument nothing is logged. Otherwise the logged screen comes from
        // the exception's openScreenType.
        apiException?.let{
            firebaseAnalyticsDispatcher.logScreenView(activity, it.openScreenType())
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogBuilder = AlertDialog.Builder(activity, R.style.AlertDialogTheme)
        val inflater: LayoutInflater = layoutInflater
        // The view is inflated with a null parent because setView attaches it to the dialog.
        val binding = DataBindingUtil.inflate<LabelBinding>(inflater, R.layout.view_login_api_error_message_dialog, null, false)
        binding.labelView.text = title
        dialogBuilder.setView(binding.root)
        dialogBuilder.setPositiveButton(R.string.ok_title, this)

        val dialog = dialogBuilder.create()
        // Both cancel flags are off, so the back button and taps outside the dialog do not close
        // it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog

    }

    override fun onClick(p0: DialogInterface?, p1: Int) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NewRelic.setInteractionName(this@ApiErrorDialogFragment.javaClass.simpleName)
        // A missing arguments bundle or title key leaves title null, and the label then shows
        // empty text.
        title = arguments?.getString("title")
        apiException = arguments?.run{
            // From Android 13 the typed getSerializable is used. Older versions fall back to
            // getSerializable, which yields null for a missing or non-ApiException value.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                getSerializable("apiException", ApiException::class.java)
            else{
                @Suppress("DEPRECATION")
                getSerializable("apiException") as? ApiException}
        }
        isCancelable = false
    }

    object Constants{
        /**
         * Holds the tagDialog resource id as a decimal string.
         */
        val dialogViewId = R.id.tagDialog.toString()
    }

}
