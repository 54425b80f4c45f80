package app.calendar.listeners

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import jp.telrelia.app.ui.atokara.AtokaraActivity
import jp.telrelia.app.ui.atokara.menu.AtokaraMenuActivity

/**
 * Clicks of the calendar screen's header: kind 0 opens the search by delivery month (with the
 * remaining deduction). Kind 2 (AtokaraActivity's header) opens the Atokara menu; its answer comes
 * back through the activity's launcher.
 */
class ActionClickListener(private val kind: Int, private val activity: AppCompatActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> if (!DeliveryCalendarDialogFragment.isCalendarShowing) {
                DeliveryCalendarDialogFragment().show(activity.supportFragmentManager, "shipping_search_by_month")
            }
            2 -> (activity as AtokaraActivity).launcher.launch(Intent(activity, AtokaraMenuActivity::class.java))
        }
    }
}
