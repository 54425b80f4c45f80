package app.listsource

import app.donationhistory.DonationHistoryRepository
import app.events.HomeViewModelContract
import donation.ui.DonationHistoryItem
import com.gojuno.koptional.Optional
import io.reactivex.Observable
import jp.telrelia.app.model.donationhistory.OtherDonationHistoryListPaging

/**
 * The rows of the list of donations made elsewhere, built from the paging state in the app store;
 * [dispose] cancels the repository's requests for the list.
 */
class ListSource(private val repository: DonationHistoryRepository, appStore: HomeViewModelContract) {

    @Suppress("UNCHECKED_CAST")
    val items: Observable<List<DonationHistoryItem>> =
        (appStore.otherDonationHistoryListPaging() as Observable<Any>)
            .map { paging ->
                ((paging as Optional<*>).toNullable() as? OtherDonationHistoryListPaging)?.itemsList.orEmpty().flatten()
                    .map { DonationHistoryItem.OtherDonationHistoryItem(it) }
            }

    fun dispose() {
        repository.fetchDisposable?.dispose()
        repository.fetchDisposable = null
    }
}
