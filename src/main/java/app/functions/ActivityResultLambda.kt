package app.functions

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.predicate.ReviewListFragment

/**
 * Activity results of the screens, chosen by [kind]; kind 2: the review list's filtering screen
 * was closed with OK, so the list starts again from its first page under the new conditions; closed
 * without it, the filter's choices go back to the conditions it opened with.
 */
class ActivityResultLambda(private val kind: Int, private val owner: Any) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            else -> {
                val viewModel = (owner as ReviewListFragment).reviewListViewModel
                if (result.resultCode != Activity.RESULT_OK) {
                    viewModel.appStore.reviewFilterMap().accept(viewModel.conditionsAtOpening)
                    return
                }
                viewModel.resetState(true)
                viewModel.pagingState.clear()
                viewModel.fetchReviews(null)
            }
        }
    }
}
