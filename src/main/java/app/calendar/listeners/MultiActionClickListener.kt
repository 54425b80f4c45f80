/*
 * Handles a click in one of three ways chosen by type: 0 dismisses an UnlistedOrderDialog, 1 asks
 * a TutorialActivity for notification permission, and 2 opens a year picker on a
 * ReviewHistoryFragment. target must be the class that type expects, or the cast throws
 * ClassCastException; any other type does nothing.
 */
package app.calendar.listeners

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.onboarding.TutorialStepFragment
import app.reviewhistory.ReviewHistoryFragment
import app.ui.widget.YearSelectionPopup
import io.reactivex.rxkotlin.addTo
import jp.telrelia.app.ui.tutorial.TutorialActivity

/**
 * type に応じて処理を切り替えるクリックリスナー
 */
class MultiActionClickListener(
    private val type: Int,
    private val target: Fragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> (target as UnlistedOrderDialog).dismiss()
            1 -> {
                // A host that is not a TutorialActivity makes run skip, so the click does nothing.
                val activity = (target as TutorialStepFragment).requireActivity() as? TutorialActivity
                activity?.run {
                    val continuation: (Boolean) -> Unit = { isGranted ->
                        onNotificationPermissionResult(isGranted)
                    }
                    // Below API 33 notifications need no runtime permission, so the result is
                    // reported as granted at once.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        continuation(true)
                    } else {
                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                            continuation(true)
                        } else {
                            // Only when the permission is missing is the continuation stored on
                            // the activity and the system request launched.
                            notificationPermissionContinuation = continuation
                            requestNotificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        }
                    }
                }
            }
            2 -> {
                val fragment = target as ReviewHistoryFragment
                val binding = fragment.binding ?: return
                val buttonView = binding.retryButton ?: return
                val popup = YearSelectionPopup(buttonView.context, fragment.contactViewModel.yearStore, 2131821417, android.R.layout.simple_list_item_1).apply {
                    anchorView = buttonView
                    // The chosen year goes back to the fragment through onPeriodSelected.
                    onYearSelected = { year -> fragment.onPeriodSelected(year) }
                }
                popup.show()
            }
        }
    }
}
