/*
 * Shows a full-screen dialog with a transparent background once a review has been posted. Each
 * time the dialog resumes, it records a screen view and sends the "add_to_review" event. A tap
 * anywhere on it runs BelroRaCallback with code 1. The analytics field is injected in onAttach, so
 * the dialog must be attached before onResume reads it.
 */
package review

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.R
import app.analytics2.FirebaseAnalyticsDispatcher
import analytics.bridge.AdjustEventTokens
import app.databinding.ButtonFrameBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.telrelia.app.model.analyics.OpenScreenType

@AndroidEntryPoint
class BelroRaCompleteDialog : DialogFragment() {
    /**
     * Stays unset until StartInjection.inject runs in onAttach, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    /** No Hilt base at work here: the app's component fills the field when the dialog is attached. */
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        jp.telrelia.app.StartInjection.inject(this)
    }

    override fun onResume() {
        // onResume runs on every return to the foreground, so the screen view and the event are
        // sent each time, not only once per dialog.
        super.onResume()
        firebaseAnalyticsDispatcher.trackScreenView(
            requireActivity(),
            OpenScreenType.REVIEW_POSTING_COMPLETE
        )
        AdjustEventTokens.trackEvent("add_to_review")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val binding = DataBindingUtil.inflate<ButtonFrameBinding>(
            layoutInflater, R.layout.fragment_product_review_submission_complete, null, false, null
        )
        // A tap on the container or on the button closes the posting screen with RESULT_OK (my reviews reload on it).
        binding.container.setOnClickListener { app.belrora.BelroRaCallback(1, requireActivity())(null) }
        // This is the same action as the container tap, so either view gives the same result.
        binding.button.setOnClickListener { app.belrora.BelroRaCallback(1, requireActivity())(null) }
        dialog.setContentView(binding.root)
        // The transparent window background, together with the match-parent size below, lets the
        // layout cover the whole screen, so the container tap is caught anywhere on it.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return dialog
    }
}
