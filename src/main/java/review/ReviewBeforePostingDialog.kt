/*
 * Shows the confirmation popup before a review is posted. onCreate reads the product item from the
 * arguments, and onCreateDialog attaches a listener to each of three views that passes it the
 * dialog. The submit listener sends the stored item back as the "gotoSubmission" fragment result.
 * Each time the dialog resumes, it records a screen view; the analytics field is injected in
 * onAttach.
 */
package review

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.R
import app.analytics2.FirebaseAnalyticsDispatcher
import app.databinding.ThreeButtonBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.model.review.ReviewOwnProductItemInterface

@AndroidEntryPoint
class ReviewBeforePostingDialog : DialogFragment() {
    /**
     * Unset until onAttach injects it, which happens before onResume reads it.
     */
    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    /** No Hilt base at work here: the app's component fills the field when the dialog is attached. */
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        jp.telrelia.app.StartInjection.inject(this)
    }

    override fun onResume() {
        super.onResume()
        firebaseAnalyticsDispatcher.trackScreenView(
            requireActivity(),
            OpenScreenType.REVIEW_BEFORE_POSTING_POPUP
        )
    }

    /**
     * Assigned in onCreate, which DialogFragment runs before onCreateDialog.
     * ReviewSubmitClickListener reads it on tap.
     */
    lateinit var reviewOwnProductItem: ReviewOwnProductItemInterface

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val binding = DataBindingUtil.inflate<ThreeButtonBinding>(
            layoutInflater, R.layout.fragment_product_review_before_submission, null, false, null
        )
        // Each listener gets the dialog itself, so it can read its state and dismiss it.
        binding.layout.setOnClickListener(ContactClickListener(this))
        binding.second.setOnClickListener(ReviewSubmitClickListener(this))
        binding.first.setOnClickListener(DismissClickListener(this))
        dialog.setContentView(binding.root)
        // Transparent background plus match-parent size make the layout fill the screen.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the arguments are missing or if either branch yields null.
        reviewOwnProductItem =
            arguments?.let {
                // On SDK 33 and above the item is read through ReviewBundles. Older versions read
                // it with getSerializable under the key "reviewOwnProductItem", the same key the
                // submit listener uses. There, the as? cast turns a wrong type into null, which
                // then throws.
                if (Build.VERSION.SDK_INT >= 33) {
                    ReviewBundles.getReviewOwnProductItem(it) as ReviewOwnProductItemInterface?
                } else {
                    it.getSerializable("reviewOwnProductItem") as? ReviewOwnProductItemInterface
                }
            } ?: throw IllegalArgumentException("homeTab is required")
    }
}
