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
 * Action creator of the donation history's filter page: the filter-condition request runs through
 * [api] and its result is dispatched on [results]; [f] cancels what is still under way.
 */
class DonationHistoryPreferences(
    filteringRepository: DonationHistoryFilteringRepository,
    val results: ActionRelay
) : BaseActionCreator() {

    /** The filter-condition call. */
    class Api(private val filteringRepository: DonationHistoryFilteringRepository) {
        /** The choices (with their counts) for the year [donateYear] under the chosen values [map]. */
        fun update(
            donateYear: String,
            map: Map<FilteringConditionParameterName, String>
        ): Single<app.result.Result<DonationHistoryListFilteringConditionResponse, ApiException>> =
            filteringRepository.getFilteredHistory(
                donateYear,
                map.mapValues { FilteringConditionMapValue(value = it.value, name = it.value) }
            ).mapToApiResult()
    }

    val api = Api(filteringRepository)

    /** Cancels the requests still under way. */
    fun f() = clear()
}
