package zennero

import app.callbacks3.ResultFunction
import app.donation.IndexedMapper
import io.reactivex.Single
import jp.telrelia.app.api.zennero.ZenneRoApi
import jp.telrelia.app.model.zennero.MonthlyCalendarResponseInterface
import jp.telrelia.app.model.zennero.UnlistedCalendarResponseInterface
import network.ServiceLocator

class ZenneRoRepo(locator : ServiceLocator) : ZenneRoSource {

    /**
     * The API client is created once per repository and shared by both calendar fetches.
     */
    private val api = locator.create(ZenneRoApi::class.java)

    /**
     * Null arguments are passed to the API unchanged.
     */
    override fun fetchUnlistedCalendar(
        year: Int?,
        contract: Boolean?
    ): Single<UnlistedCalendarResponseInterface> {
        return api.getUnlisted(year, contract).map(ResultFunction(7))
    }

    override fun fetchMonthlyCalendar(
        year: Int?,
        month: Int?,
        accountId : Int?,
        alcoholOption: Int?
    ): Single<MonthlyCalendarResponseInterface> {
        // Each call issues one request; the result is mapped before it reaches the subscriber.
        return api.getMonthly(year, month, accountId, alcoholOption).map(IndexedMapper(3))
    }

}
