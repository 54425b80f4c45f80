package donationhistory

import app.callbacks5.Refreshable
import app.donationhistory2.DonationHistoryListService
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import jp.telrelia.app.model.filtering.FilteringConditionMapValue
import jp.telrelia.app.model.filtering.FilteringConditionParameterName
import org.threeten.bp.LocalDate
import retrofit2.Retrofit

/** The Telrelia donation history list and its delivery marks; results go to [resultRelay]. */
class DonationHistoryRepository(retrofit: Retrofit) : Refreshable {
    val service = Service(DonationHistoryListService(retrofit))
    val api = DonationApi(retrofit)
    val resultRelay: PublishRelay<Any> = PublishRelay.create()
    /** The page request in flight; a new one disposes it first. */
    var loadDisposable: Disposable? = null
    val disposables = CompositeDisposable()

    fun clear() {
        disposables.clear()
        loadDisposable = null
    }

    /** The app token changed: requests made with the old one are dropped. */
    override fun refresh() = clear()

    /** Lists this year's history for the store's filter conditions. */
    class Service(private val listService: DonationHistoryListService) {
        @Suppress("UNCHECKED_CAST")
        fun getList(map: Map<*, *>, token: String, page: Int?) = listService.getFilteredDonationHistory(
            map as Map<FilteringConditionParameterName, FilteringConditionMapValue>, LocalDate.now().year.toString(), page
        )
    }
}
