/*
 * Declares the paged reads of the donation history as Rx Singles. The two methods take the page
 * and the year in different orders, so each call must follow its own signature.
 */
package donationhistory

import io.reactivex.Single
import jp.telrelia.app.model.donationhistory.OtherDonationHistoryListResponseInterface
import jp.telrelia.app.model.donationhistory.TelreliaDonationHistoryListResponseInterface
import jp.telrelia.app.model.filtering.FilteringConditionMapValue
import jp.telrelia.app.model.filtering.FilteringConditionParameterName

/** Pages of the donation history: Telrelia donations (with filter conditions) and donations made elsewhere. */
interface DonationHistoryListRepository {
    fun getOtherDonationHistory(page: Int?, donateYear: String?): Single<OtherDonationHistoryListResponseInterface>

    /**
     * The filter map may be null here, but DonationHistoryRepository.Service.getList always passes
     * its cast map along with year().
     */
    fun getFilteredDonationHistory(
        filteringConditionMap: Map<FilteringConditionParameterName, FilteringConditionMapValue>?,
        donateYear: String?,
        page: Int?
    ): Single<TelreliaDonationHistoryListResponseInterface>
}
