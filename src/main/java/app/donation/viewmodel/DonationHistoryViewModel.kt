package app.donation.viewmodel

import androidx.lifecycle.ViewModel as S_2
import app.events.HomeViewModelContract
import jp.telrelia.app.model.donationhistory.OtherDonationHistoryListItemInterface

class DonationHistoryViewModel(val appStore: HomeViewModelContract) : S_2() {
    public val listItems: T5.b_2<OtherDonationHistoryListItemInterface> =
        T5.b_2()
}
