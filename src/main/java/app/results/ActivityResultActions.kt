package app.results

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.reviewhistory.ReviewHistoryFragment

/**
 * Activity results of the screens, chosen by [kind]; kind 5: a review was posted from the
 * history, so the history loads again from its first page.
 */
class ActivityResultActions(private val kind: Int, private val owner: Any) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            else -> {
                if (result.resultCode != Activity.RESULT_OK) return
                val viewModel = (owner as ReviewHistoryFragment).reviewViewModel
                viewModel.setLoadingStates(loading = true)
                viewModel.fetchPage(null)
            }
        }
    }
}
