package zennero

import io.reactivex.Single
import jp.telrelia.app.model.zennero.MonthlyCalendarResponseInterface
import jp.telrelia.app.model.zennero.UnlistedCalendarResponseInterface

/** The delivery calendar's data: orders with no delivery date yet (by page) and months of orders. */
interface ZenneRoSource {
    fun fetchUnlistedPage(page: Int?, includeAlreadyReceived: Boolean?): Single<UnlistedCalendarResponseInterface>

    fun fetchCalendar(page: Int?, year: Int?, month: Int?, monthsToRetrieve: Int?): Single<MonthlyCalendarResponseInterface>
}
