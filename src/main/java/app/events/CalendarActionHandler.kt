/*
 * Handles two kinds of values for AppStore. Kind 0 empties the daily content of the held monthly
 * calendar. Any other kind forwards a deducted amount's digit to userIdB as an optional. Both
 * branches return Unit, even though the declared return type is Any.
 */
package app.events

import app.bitmap2.ResultState
import app.home.calendar.ZenneRoAction
import app.mapper.acceptAsOptional as emitValue
import jp.telrelia.app.model.zennero.MonthlyCalendarItem

/**
 * 配送カレンダーなどの結果を AppStore に反映するハンドラー。
 *
 * @param viewModel ViewModel
 * @param kind 処理の種類 0:カレンダーのクリア それ以外:SetAmountAfterDeduction の値を通知
 */
internal class CalendarActionHandler(val viewModel: AppStore, val kind: Int) : (Any) -> Any {

    override fun invoke(p1: Any): Any {
        when (kind) {
            0 -> {
                // The cast result is unused; it only makes a value of another type throw.
                p1 as ZenneRoAction.ClearCalendar
                // 年月だけを残して日別の内容を空にする
                viewModel.run {
                    (monthlyCalendar().value as MonthlyCalendarItem?)?.let {
                        // When monthlyCalendar holds null, nothing is emitted. Otherwise the held
                        // item is replaced by one with the same year and month, five zero fields
                        // and an empty list.
                        monthlyCalendar().accept(
                            MonthlyCalendarItem(
                                it.year, it.month, 0, 0,
                                0, 0, 0,
                                listOf()
                            )
                        )
                    }
                }
            }
            else -> {
                viewModel.userIdB().emitValue((p1 as ResultState.AmountAfterDeduction).digit)
            }
        }
        return Unit
    }
}
