/*
 * Wraps the app store contract in a ViewModel and exposes donation-history list items through a
 * BehaviorRelay, which replays its latest item to each new subscriber.
 */
package app.donation.viewmodel

import androidx.lifecycle.ViewModel as S_2
import app.events.HomeViewModelContract
import jp.telrelia.app.model.donationhistory.OtherDonationHistoryListItemInterface

class DonationHistoryViewModel(val appStore: HomeViewModelContract) : S_2() {
    public val listItems: com.jakewharton.rxrelay2.BehaviorRelay<OtherDonationHistoryListItemInterface> =
        com.jakewharton.rxrelay2.BehaviorRelay.create()
}
