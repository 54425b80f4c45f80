package app.donationhistory

import app.flux3.ActionRelay
import app.flux3.BaseActionCreator
import donationhistory.DonationHistoryFilteringRepository
import io.reactivex.Single
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.api.mapToApiResult
import jp.telrelia.app.model.filtering.FilteringConditionMapValue
import jp.telrelia.app.model.filtering.FilteringConditionParameterName
import jp.telrelia.app.model.filtering.donationhistory.DonationHistoryListFilteringConditionResponse

/**
 * Action creator of the donation history's filtering conditions: the request for a year's
 * conditions runs through [api] and its result is dispatched on [results]; [f] cancels what is
 * still under way (app/filtering/FilteringViewModel calls it when cleared).
 */
class DonationHistoryPreferences(
    filteringRepository: DonationHistoryFilteringRepository,
    val results: ActionRelay
) : BaseActionCreator() {

    /** The filtering conditions call. */
    class Api(private val filteringRepository: DonationHistoryFilteringRepository) {
        /** The conditions (with their counts) of [year] under the selected values of [conditions]. */
        fun update(
            year: String,
            conditions: Map<FilteringConditionParameterName, String>
        ): Single<app.result.Result<DonationHistoryListFilteringConditionResponse, ApiException>> =
            filteringRepository.getFilteredHistory(year, conditions.mapValues { FilteringConditionMapValue(it.value, it.value) })
                .mapToApiResult()
    }

    val api = Api(filteringRepository)

    fun f() = clear()
}
