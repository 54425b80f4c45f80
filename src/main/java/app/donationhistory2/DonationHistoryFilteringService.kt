/*
 * Fetches the filtering conditions for the donation history list. It turns the year string and the
 * condition map into request arguments, calls the filtering endpoint, and converts each reply with
 * toModel.
 */
package app.donationhistory2

import retrofit2.Retrofit as ServiceLocator
import io.reactivex.Single
import jp.telrelia.app.api.donationhistory.DonationHistoryListFilteringApi
import jp.telrelia.app.api.error.ApiUnknownError
import jp.telrelia.app.model.filtering.FilteringConditionMapValue
import jp.telrelia.app.model.filtering.FilteringConditionParameterName
import jp.telrelia.app.model.filtering.toFieldMap
import jp.telrelia.app.model.filtering.donationhistory.DonationHistoryListFilteringConditionResponse
import util.parseYear

class DonationHistoryFilteringService(
    serviceLocator: ServiceLocator,
) : donationhistory.DonationHistoryFilteringRepository {
    /**
     * The API proxy is created once per service instance and reused by every call.
     */
    private val filteringApi = serviceLocator.create(DonationHistoryListFilteringApi::class.java)
    override fun getFilteredHistory(
        donateYear: String?,
        filteringConditionMap: Map<FilteringConditionParameterName, FilteringConditionMapValue>
    ): Single<DonationHistoryListFilteringConditionResponse> {
        // If parseYear yields null, ApiUnknownError is thrown here on the calling thread instead
        // of being delivered through the Single, so callers must catch it when they invoke the
        // method.
        return filteringApi.getDonateHistoryCondition(
            donateYear.parseYear() ?: throw ApiUnknownError("invalid year"),
            filteringConditionMap.toFieldMap()
        ).map { response -> response.toModel() }
    }
}
