/*
 * Turns the shared store's loading, error and result relays into signals for the product detail
 * dialog, delivered on the main thread. A successful result fires refreshSignal and then
 * closeSignal, in that order, so the dialog marks a refresh before it closes. Each error is
 * forwarded and then cleared in the store.
 */
package app.calendar.listeners

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import jp.telrelia.app.api.error.ApiException
import app.events.HomeViewModelContract
import app.home.calendar.ZenneRoStore
import app.mapper.RxObservables

@HiltViewModel
class ProductDetailViewModel @Inject constructor(
    private val appStore: HomeViewModelContract,
    private val repository: ZenneRoStore,
) : androidx.lifecycle.ViewModel() {
    /**View Signals */
    val errorSubject = BehaviorRelay.create<ApiException>()
    val refreshSignal = PublishRelay.create<Unit>()
    val closeSignal = PublishRelay.create<Unit>()
    /** States and properties */
    val loadingState = BehaviorRelay.createDefault(false)
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.dispose()
        // Also clears the repository when the view model goes away.
        repository.clear()
    }

    init {
        //  Subscribe loadingRelay
        RxObservables.observeOnMain(appStore.loadingRelay())
            .subscribe { isLoading ->
                loadingState.accept(isLoading)
            }.addTo(disposables)
        //  Subscribe apiErrorRelay if any
        RxObservables.observeOnMain(appStore.apiErrorRelay())
            .subscribe({ errorEvent ->
                errorEvent?.run {
                    // The cast throws if the store emits an error that is not an ApiException.
                    // errorSubject replays the last error to each new subscriber.
                    errorSubject.accept(this as ApiException)
                    appStore.clearApiError()
                }
            })
            .addTo(disposables)
        //  Subscribe apiResultRelay
        RxObservables.observeOnMain(appStore.apiResultRelay())
            .subscribe { isSuccess ->
                if (isSuccess) {
                    // Must come before closeSignal, because the dialog reads needsRefresh when it
                    // closes.
                    refreshSignal.accept(Unit)
                    closeSignal.accept(Unit)
                }
            }.addTo(disposables)
    }
}
