package donationhistory

import app.callbacks5.Refreshable
import app.donationhistory2.DonationHistoryListService
import app.events.HomeViewModelContract
import app.flux2.Action
import app.flux3.ActionRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import jp.telrelia.app.model.filtering.FilteringConditionMapValue
import jp.telrelia.app.model.filtering.FilteringConditionParameterName
import org.threeten.bp.LocalDate
import retrofit2.Retrofit

/**
 * The Telrelia donation history list and its delivery marks; results go to [resultRelay], whose
 * actions are dispatched to the store.
 */
class DonationHistoryRepository(retrofit: Retrofit, dispatcher: ActionRelay, private val appStore: HomeViewModelContract) : Refreshable {
    val service = Service(DonationHistoryListService(retrofit)) { year() }
    val api = DonationApi(retrofit)
    val resultRelay: PublishRelay<Any> = PublishRelay.create()
    /** The page request in flight; a new one disposes it first. */
    var loadDisposable: Disposable? = null
    val disposables = CompositeDisposable()

    init {
        resultRelay.subscribe { if (it is Action) dispatcher.dispatch(it) }
    }

    /** The year on show: the one chosen on the main screen, else this year. */
    fun year(): String = appStore.L1().value as String? ?: LocalDate.now().year.toString()

    fun clear() {
        disposables.clear()
        loadDisposable = null
    }

    /** The app token changed: requests made with the old one are dropped. */
    override fun refresh() = clear()

    /** Lists the year's history for the store's filter conditions; a failed request gives its error as the page (the view model takes no error). */
    class Service(private val listService: DonationHistoryListService, private val year: () -> String) {
        @Suppress("UNCHECKED_CAST")
        fun getList(map: Map<*, *>, token: String, page: Int?) = listService.getFilteredDonationHistory(
            map as Map<FilteringConditionParameterName, FilteringConditionMapValue>, year(), page
        ).cast(Any::class.java).onErrorResumeNext { e: Throwable -> if (e is jp.telrelia.app.api.error.ApiException) io.reactivex.Single.just(e) else io.reactivex.Single.error(e) }
    }
}
