package app.calendar.listeners

import androidx.lifecycle.ViewModel
import app.events.HomeViewModelContract
import app.home.calendar.ZenneRoStore
import app.home.calendar.ToUnlistedCalendarAction
import app.home.calendar.fetchUnavailableList
import app.mapper.observeOnMain
import app.mapper.unwrapEvent
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.zennero.UnlistedCalendarItem

/**
 * Loads go out through the repository and come back via appStore. The loaded and failed handlers
 * are what reset loadingState.
 */
class UnlistedCalendarViewModel(val appStore: HomeViewModelContract, val repository: ZenneRoStore) : ViewModel() {
	var page = 0
	var orderCount = 0
	var loadedCount = 0
	var isFiltered = false
	val disposables = CompositeDisposable()
	val items: BehaviorRelay<UnlistedCalendarItem> = BehaviorRelay.create()
	val apiError: BehaviorRelay<ApiException> = BehaviorRelay.create()
	val loadingState: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
	val busyState: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
	val refreshEvents: PublishRelay<Unit> = PublishRelay.create()


	init {
		appStore.unlistedCalendarLoaded().unwrapEvent<UnlistedCalendarItem>().observeOnMain().subscribe {
			isFiltered = it.includeAlreadyReceivedItem
			items.accept(it)
			loadingState.accept(false)
			// a further page (the show-more row's) is in
			busyState.accept(false)
		}.addTo(disposables)
		appStore.unlistedCalendarFailed().observeOnMain().subscribe {
			apiError.accept(it as ApiException)
			loadingState.accept(false)
			busyState.accept(false)
		}.addTo(disposables)
		// A change reloads with the current filter. It is dropped if a load is already running.
		appStore.unlistedCalendarChanged().observeOnMain().subscribe {
			loadPage(false)
		}.addTo(disposables)
	}

	/** The dialog's refresh indicator shows busyState. */
	fun setRefreshing(refreshing: Boolean) = busyState.accept(refreshing)

	/** Starts a load with the filter flipped (as loadPage(true)); false while another load runs. */
	fun canToggle(flip: Boolean): Boolean = loadPage(flip)

	/** The pages the list shows (its last loaded page), which a row's receipt switch reloads. */
	val pageIndex: Int get() = items.value?.currentPage ?: 0

	/** Whether the list shown takes in the received orders, as a row's receipt switch reloads it. */
	val isLastPage: Boolean get() = isFiltered

	/** Whether the list shown is the filtered one (unlisted orders hidden). */
	val invisible: Boolean get() = isFiltered

	override fun onCleared() {
		disposables.dispose()
		repository.dispose()
	}

	/**
	 * Returns false and does nothing while a load is running or busyState is true. Every load
	 * restarts from page 1.
	 */
	fun loadPage(isLoadMore: Boolean): Boolean {
		return if(!loadingState.value!! && !busyState.value!!) {
			loadingState.accept(true)
			page = 0
			// true flips the current filter, false reloads with it unchanged
			val filtered = if(isLoadMore) !isFiltered else isFiltered
			repository.api.fetchUnavailableList(1, filtered)
				.subscribeOn(Schedulers.io())
				.map(ToUnlistedCalendarAction(filtered))
				.subscribe(repository.dispatcher::dispatch)
				.addTo(repository.disposables)

			true
		} else {
			false
		}
	}
}
