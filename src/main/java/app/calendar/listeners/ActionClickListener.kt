package app.calendar.listeners

import android.view.View
import jp.telrelia.app.ui.zennero.ZenneRoActivity

/**
 * Clicks of the calendar screen's header: kind 0 opens the search by delivery month (with the
 * remaining deduction).
 */
class ActionClickListener(private val kind: Int, private val activity: ZenneRoActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> if (!DeliveryCalendarDialogFragment.isCalendarShowing) {
                DeliveryCalendarDialogFragment().show(activity.supportFragmentManager, "shipping_search_by_month")
            }
        }
    }
}
