/*
 * Holds the donation history item currently shown in detail, next to the store.
 */
package jp.telrelia.app.ui.donationhistory.other.detail

import androidx.lifecycle.ViewModel
import jp.telrelia.app.model.donationhistory.OtherDonationHistoryListItemInterface
import com.jakewharton.rxrelay3.BehaviorRelay
import app.events.HomeViewModelContract as AppStore

class DonationHistoryOtherDetailViewModel(val appStore: AppStore) : ViewModel() {

    /**
     * Created with no initial value, so value stays null until an item is accepted.
     */
    val selectedItem = BehaviorRelay.create<OtherDonationHistoryListItemInterface>()
}
