/*
 * Forwards the shared store's calendar mode changes, refresh notices and load or update errors to
 * the main thread, through three relays that the screen subscribes to.
 */
package app.calendar.listeners

import androidx.lifecycle.ViewModel
import app.events.HomeViewModelContract
import app.home.calendar.ZenneRoStore
import app.mapper.observeOnMain
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import jp.telrelia.app.api.error.ApiException
import org.threeten.bp.YearMonth

class ZenneRoViewModel(val appStore: HomeViewModelContract, val repository: ZenneRoStore) : ViewModel() {
	val disposables: CompositeDisposable = CompositeDisposable()
	val yearMonthEvents: PublishRelay<Pair<Boolean, YearMonth>> = PublishRelay.create()
	val errorEvents: PublishRelay<ApiException> = PublishRelay.create()
	val refreshEvents: PublishRelay<Unit> = PublishRelay.create()


	init {
		(appStore.zenneRoModeChanged() as Observable<Pair<Boolean, YearMonth>>).observeOnMain().subscribe(yearMonthEvents::accept).addTo(disposables)
		// Refresh and update both arrive as a single refreshEvents stream, so observers can't tell
		// which one fired.
		Observable.merge(appStore.zenneRoRefreshed() as Observable<Unit>, appStore.zenneRoUpdated() as Observable<Unit>).observeOnMain().subscribe(refreshEvents::accept).addTo(disposables)
		Observable.merge(appStore.zenneRoLoadFailed() as Observable<ApiException>, appStore.zenneRoUpdateFailed() as Observable<ApiException>).observeOnMain().subscribe(errorEvents::accept).addTo(disposables)
	}

	override fun onCleared() {
		disposables.dispose()
		repository.dispose()
	}
}
