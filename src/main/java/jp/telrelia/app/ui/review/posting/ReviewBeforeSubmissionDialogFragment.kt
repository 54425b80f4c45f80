/*
 * Shows a full-screen dialog before a review is posted, with close, posting and review buttons,
 * and logs a screen-open event each time it resumes. The product item arrives through the fragment
 * arguments and is bound in onCreate.
 */
package jp.telrelia.app.ui.review.posting

import app.analytics2.FirebaseAnalyticsDispatcher
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import com.zalnevex.autobundle.AutoBundle
import com.zalnevex.autobundle.AutoBundleField
import databinding.ReviewBeforeSubmissionBinding
import javax.inject.Inject
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.model.review.ReviewOwnProductItemInterface
import listener.ReviewDialogClickListener
import app.dialog.BaseDialogFragment
import belrora.DialogCloseClickListener
import belrora.BelroRaClickListener

class ReviewBeforeSubmissionDialogFragment: BaseDialogFragment() {

    companion object {
        const val INITIAL_CODE = 0
    }

    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    @AutoBundleField
    lateinit var reviewOwnProductItem: ReviewOwnProductItemInterface

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = super.onCreateDialog(savedInstanceState)
        val binding = ReviewBeforeSubmissionBinding.inflate(layoutInflater)

        // Each button handler receives this fragment, so it can act on the dialog itself.
        binding.closeButton.setOnClickListener(DialogCloseClickListener(this))
        binding.postingButton.setOnClickListener(BelroRaClickListener(this))
        binding.reviewButton.setOnClickListener(ReviewDialogClickListener(this, 3))
        d.setContentView(binding.root)

        // The transparent window background and MATCH_PARENT layout let the inflated layout fill
        // the screen and show its own background.
        d.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        d.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return d
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills reviewOwnProductItem from the arguments; the field is lateinit, so reading it
        // before this call throws.
        AutoBundle.bind(this)
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, so returning to the dialog logs the screen again.
        firebaseAnalyticsDispatcher.send(activity, OpenScreenType.REVIEW_BEFORE_POSTING_POPUP)
    }
}
