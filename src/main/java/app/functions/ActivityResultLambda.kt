package app.functions

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.predicate.ReviewListFragment

/**
 * Activity results of the screens, chosen by [kind]; kind 2: the review list's filtering screen
 * was closed with OK, so the list starts again from its first page under the new conditions.
 */
class ActivityResultLambda(private val kind: Int, private val owner: Any) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            else -> {
                if (result.resultCode != Activity.RESULT_OK) return
                val viewModel = (owner as ReviewListFragment).reviewListViewModel
                viewModel.resetState(true)
                viewModel.pagingState.clear()
                viewModel.fetchReviews(null)
            }
        }
    }
}
