/*
 * Turns the app store's save-request results into relays a screen can observe. Each failure sets
 * the loading flag to false and is published on apiErrorRelay. Each success sets the loading flag
 * to false and is passed to a CallbackDispatcher. The subscriptions made in init last until
 * onCleared, which disposes them and then clears the one-stop store.
 */
package app.onestop.apply

import androidx.lifecycle.ViewModel
import actions.OneStopStore
import app.events.HomeViewModelContract
import app.onestop.error.OneStopErrorType
import app.mapper.errorsOf
import app.mapper.successValuesOf
import app.result.Result
import io.reactivex.Observable
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.onestop.SaveOneStopRequestResultInterface

/**
 * OneStop申請フラグメントvistViewModel<br>
 **/

class OneStopApplyViewModel(
    private val repository: OneStopStore,
    private val appStore: HomeViewModelContract
) : ViewModel() {
    /**
     * Holds both result subscriptions from init so that onCleared can end them together.
     */
    private val disposables = CompositeDisposable()

    val apiErrorRelay = PublishRelay.create<ApiException>()

    /**
     * Starts as false so any subscriber gets a value at once; every result, whether failure or
     * success, sets it back to false.
     */
    val loadingRelay = BehaviorRelay.createDefault(false)

    val saveResultRelay = PublishRelay.create<SaveOneStopRequestResultInterface>()

    val navigationEventRelay = PublishRelay.create<OneStopErrorType>()

    /**
     * skip(1) drops the store's first emission, and share() lets the error branch and the success
     * branch use one upstream subscription instead of two.
     */
    init {
        (appStore.saveOneStopRequestResult()
            .skip(1) as Observable<Result<SaveOneStopRequestResultInterface, ApiException>>)
            .share()
            .also { result ->
                result
                    .errorsOf()
                    .subscribeBy(onNext = {
                        loadingRelay.accept(false)
                        apiErrorRelay.accept(it)
                    })
                    .addTo(disposables)

                result
                    .successValuesOf()
                    .subscribeBy(onNext = {
                        loadingRelay.accept(false)
                        app.callbacks3.CallbackDispatcher(10, this@OneStopApplyViewModel)(it)
                    })
                    .addTo(disposables)
            }
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing first stops the result handlers before the store is cleared.
        disposables.dispose()
        repository.clear()
    }
}
