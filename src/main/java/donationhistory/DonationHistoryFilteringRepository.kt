package donationhistory

import io.reactivex.Single
import jp.telrelia.app.model.filtering.FilteringConditionMapValue
import jp.telrelia.app.model.filtering.FilteringConditionParameterName
import jp.telrelia.app.model.filtering.donationhistory.DonationHistoryListFilteringConditionResponse

/** The filter choices (with their counts) of the Telrelia donation history for one year. */
interface DonationHistoryFilteringRepository {
    fun getFilteredHistory(
        donateYear: String?,
        filteringConditionMap: Map<FilteringConditionParameterName, FilteringConditionMapValue>
    ): Single<DonationHistoryListFilteringConditionResponse>
}
