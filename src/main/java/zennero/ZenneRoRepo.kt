/*
 * Fetches unlisted and monthly calendar pages through an API created by Retrofit, and emits only
 * the result detail of each response.
 */
package zennero

import jp.telrelia.app.api.error.ApiUnknownError
import io.reactivex.Single
import jp.telrelia.app.api.zennero.ZenneRoApi
import jp.telrelia.app.model.zennero.MonthlyCalendarResponseInterface
import jp.telrelia.app.model.zennero.UnlistedCalendarResponseInterface
import retrofit2.Retrofit as ServiceLocator

class ZenneRoRepo(locator : ServiceLocator) : ZenneRoSource {

    /**
     * Created once per repository from the given Retrofit instance.
     */
    private val api = locator.create(ZenneRoApi::class.java)

    override fun fetchUnlistedPage(
        page: Int?,
        includeAlreadyReceived: Boolean?
    ): Single<UnlistedCalendarResponseInterface> {
        // A missing result or detail throws inside map, so the Single fails with ApiUnknownError
        // rather than emitting null; null parameters are passed to the API unchanged.
        return api.getUnlisted(page, includeAlreadyReceived).map { it.result?.detail ?: throw ApiUnknownError("no result") }
    }

    override fun fetchCalendar(
        page: Int?,
        year: Int?,
        month: Int?,
        monthsToRetrieve: Int?
    ): Single<MonthlyCalendarResponseInterface> {
        // Each call issues one request; the result detail (as ResultFunction(7) and IndexedMapper(3) take it) is mapped before it reaches the subscriber.
        return api.getMonthly(page, year, month, monthsToRetrieve).map { it.result?.detail ?: throw ApiUnknownError("no result") }
    }

}
