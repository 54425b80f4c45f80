package app.calendar.listeners

import android.view.View
import jp.telrelia.app.ui.zennero.ZenneRoActivity

/** Clicks of the calendar screen's help entries: kind 0 opens the calendar's help dialog. */
class HelpAndWebClickListener(private val activity: ZenneRoActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> if (!HelpDialogFragment.visible) {
                HelpDialogFragment().show(activity.supportFragmentManager, "shipping_help")
            }
        }
    }
}
