package onestop

import actions.OneStopStore
import androidx.lifecycle.ViewModel
import bridge.ObservableBridge
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import app.events.HomeViewModelContract
import handlers.EventErrorHandler
import handlers.EventResultHandler
import handlers.StateErrorHandler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.telrelia.app.api.error.ApiException
import mapper.processErrorsFromShareResult
import mapper.processSuccessValuesFromShareResult

class OneStopViewModel(

        val repository: OneStopStore,
        private val appStore: HomeViewModelContract) : ViewModel() {

    /**
     * Must be assigned before first read; the loading fragment sets it in onCreate.
     */
    lateinit var yearList : List<Long>
    private val disposables = CompositeDisposable()

    val apiErrorSubject = PublishRelay.create<ApiException>()
    /**
     * Starts as false, and late subscribers always get the latest loading flag.
     */
    val loadingSubject = BehaviorRelay.createDefault(false)
    val completionSubject = PublishRelay.create<Unit>()
    val retrySubject = PublishRelay.create<Unit>();

    init {

        // The first emission is skipped, so only results after this point count; share lets the
        // error and success branches use one upstream subscription.
        val s =  ObservableBridge.toShared( appStore.resultState().skip(1)).share()
        s.processErrorsFromShareResult().subscribeBy(onNext = StateErrorHandler(7, this)).addTo(disposables)

        s.processSuccessValuesFromShareResult().subscribeBy {
            completionSubject.accept(Unit)
        }.addTo(disposables) //broadcasts done

        appStore.resultEvents().share().run {

            processErrorsFromShareResult().subscribeBy(onNext = EventErrorHandler(6, this@OneStopViewModel)).addTo(disposables)

            processSuccessValuesFromShareResult().subscribeBy(onNext = EventResultHandler(10, this@OneStopViewModel)).addTo(disposables)

        }
    }

    /**
     * Stops every stream subscribed in init, then releases the store.
     */
    override fun onCleared() {
        disposables.dispose()
        repository.release()
    }
}
