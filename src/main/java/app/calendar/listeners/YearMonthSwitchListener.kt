package app.calendar.listeners

import android.widget.RadioGroup
import jp.telrelia.app.R
import jp.telrelia.app.ui.zennero.ZenneRoActivity

class YearMonthSwitchListener(private val activity: ZenneRoActivity) : RadioGroup.OnCheckedChangeListener {
	/**
	 * RadioGroup also calls this when a button is checked from code, which logs and switches mode
	 * too. Other ids are ignored.
	 */
	override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
		when(checkedId) {
			R.id.buttonMonthlySwitch -> {
				activity.firebaseAnalyticsDispatcher.logEvent("calendar_monthly_switch_yearly_click")
				// The monthly button passes true and the yearly one false. Both pass null first.
				activity.viewModel.repository.changeCalendarMode(null, true)
			}
			R.id.buttonYearlySwitch -> {
				activity.firebaseAnalyticsDispatcher.logEvent("calendar_yearly_switch_monthly_click")
				activity.viewModel.repository.changeCalendarMode(null, false)
			}
		}
	}
}
