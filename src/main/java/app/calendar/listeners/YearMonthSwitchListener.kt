package app.calendar.listeners

import android.widget.RadioGroup
import jp.telrelia.app.R
import jp.telrelia.app.ui.zennero.ZenneRoActivity
import org.threeten.bp.YearMonth

class YearMonthSwitchListener(private val activity: ZenneRoActivity) : RadioGroup.OnCheckedChangeListener {
	/**
	 * RadioGroup also calls this when a button is checked from code, which logs and switches mode
	 * too. Other ids are ignored.
	 */
	override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
		when(checkedId) {
			R.id.buttonMonthlySwitch -> {
				activity.analyticsDispatcher.trackCustomEvent("calendar_monthly_switch_yearly_click")
				// The mode is (annual?, month) as the activity's switch reads it: the monthly button passes false, the yearly one true, both with the current month.
				activity.viewModel.appStore.zenneRoModeChanged().accept(Pair(false, YearMonth.now()))
			}
			R.id.buttonYearlySwitch -> {
				activity.analyticsDispatcher.trackCustomEvent("calendar_yearly_switch_monthly_click")
				activity.viewModel.appStore.zenneRoModeChanged().accept(Pair(true, YearMonth.now()))
			}
		}
	}
}
