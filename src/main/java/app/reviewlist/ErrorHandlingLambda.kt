package app.reviewlist

import app.dialog.DialogUtils
import app.predicate.ReviewListFragment
import jp.telrelia.app.api.error.ApiException

/** Shows a review-list or favorite error in the app's error dialog. */
class ErrorHandlingLambda(private val kind: Int, private val fragment: ReviewListFragment) : (ApiException) -> Unit {
    override fun invoke(error: ApiException) {
        DialogUtils.showError(error, fragment.childFragmentManager)
    }
}
