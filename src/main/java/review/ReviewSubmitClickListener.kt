/*
 * On tap, returns the dialog's product item as the "gotoSubmission" fragment result, under the key
 * the dialog reads from its arguments, then dismisses the dialog.
 */
package review

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

class ReviewSubmitClickListener
    (private val dialog: ReviewBeforePostingDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        val bundle = bundleOf(Pair("reviewOwnProductItem", dialog.reviewOwnProductItem))
        dialog.setFragmentResult("gotoSubmission", bundle)
        dialog.dismiss()
    }
}
