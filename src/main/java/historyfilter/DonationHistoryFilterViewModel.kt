package historyfilter

import androidx.lifecycle.ViewModel
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.jakewharton.rxrelay2.BehaviorRelay
import jp.telrelia.app.model.filtering.donationhistory.DonationHistoryListFilteringConditionResponse

/** View model of the donation history filter: [filteringCondition] holds the latest conditions response. */
class DonationHistoryFilterViewModel : ViewModel() {
    val filteringCondition: BehaviorRelay<Optional<DonationHistoryListFilteringConditionResponse>> =
        BehaviorRelay.createDefault(None)
}
