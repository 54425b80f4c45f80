/*
 * Keeps the filtering screen's state in relays and LiveData fed from the app store. init
 * subscribes to the store's filtering-condition response stream, sending success values to
 * donationHistory with loading cleared and errors to errors, and it forwards each condition map to
 * an ActionHandler. Every subscription goes into one CompositeDisposable that onCleared disposes,
 * and the getters read the store's condition relay directly.
 */
package app.filtering

import app.textstate.TextStates
import B2.ObservableBridge
import com.gojuno.koptional.Optional as Event
import com.gojuno.koptional.None as ResetEvent
import com.gojuno.koptional.Some
import app.callbacks.MultiCaseHandler
import app.callbacks.ActionHandler
import app.mapper.RxUtils
import app.mapper.RxObservables
import app.donationhistory.DonationHistoryPreferences
import app.events.HomeViewModelContract
import filtering.FilteringCondition
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import app.filtering2.FilterConditionType
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.filtering.FilteringConditionMapValue
import jp.telrelia.app.model.filtering.FilteringConditionParameterName
import jp.telrelia.app.model.filtering.donationhistory.DonationHistoryListFilteringConditionResponse

class FilteringViewModel(
        appStore: HomeViewModelContract,
        val preferences: DonationHistoryPreferences
): ViewModel() {

    /** 購読ハンドル */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /** アプリ状態管理 */
    private val store: HomeViewModelContract = appStore
    val stateStore: HomeViewModelContract = appStore
    /** 履歴アイテム */
    val donationHistory: BehaviorRelay<Event<DonationHistoryListFilteringConditionResponse>> =
            BehaviorRelay.createDefault<Event<DonationHistoryListFilteringConditionResponse>>(ResetEvent)
    /** ローディング状態 */
    val loading: BehaviorRelay<Boolean> = BehaviorRelay.create<Boolean>()
    /**
     * Starts at false, and init updates it with postValue, which may be called off the main thread
     * and delivers the value later.
     */
    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    val isLoading: LiveData<Boolean> = loadingLiveData
    /** フィルタ条件一覧 */
    val filterConditions: List<TextStates.TextValue> =
            listOf(
                FilterConditionType.DonateKindCondition,
                FilterConditionType.DeliveryStatusCondition,
                FilterConditionType.DeliverNameCondition,
                FilterConditionType.ReceiptStatusCondition
            ).map {
                // Each condition type becomes a TextValue holding itself, a one-element list with
                // its parameter name, and false.
                TextStates.TextValue(it, RxUtils.singletonListOf(it.parameterName), false)
            }

// Error handling
    /** エラー */
    val errors: PublishRelay<ApiException> = PublishRelay.create<ApiException>()

    init {
        // replay(1).refCount() shares one upstream subscription between the two pipelines below
        // and gives the later one the most recent value; upstream stays subscribed while either
        // pipeline is active.
        val states = store.observeFilteringConditionResponse().replay(1).refCount()

        RxObservables.successValuesOf(ObservableBridge.unwrap(states))
                .subscribeBy(onNext = { donationHistory.accept(Some(it as DonationHistoryListFilteringConditionResponse)); loading.accept(false); loadingLiveData.postValue(false) })
                .addTo(disposables)

        // skip(1) drops this pipeline's first item, which is the replayed latest value whenever
        // the first pipeline has already received one.
        RxObservables.errorsOf(ObservableBridge.unwrap(states.skip(1)))
                .subscribe(errors)
                .addTo(disposables)

        // Each emitted map is reduced to parameter name mapped to its string value, then passed to
        // a handler built with 17 and this view model.
        getFilteringConditions()
            .subscribeBy(onNext = { conditions -> ActionHandler(17, this)(conditions.mapValues { it.value.value }) })
            .addTo(disposables)
    }

    override fun onCleared() {
        disposables.dispose()
        // Subscriptions are disposed before preferences.f() runs, so none of them fires during or
        // after that call.
        preferences.f()
    }

    /** Where the filter pages dispatch a changed condition: the app's action relay, the subscriptions held with the view model's filtering calls. */
    val conditionStore = ConditionStore(preferences.results, preferences.disposables)

    class ConditionStore(val actionRelay: app.flux3.ActionRelay, val disposables: CompositeDisposable)

    /**
     * フィルタ状態を取得する
     */
    fun getFilteringConditions():Observable<Map<FilteringConditionParameterName, FilteringConditionMapValue>> {
        // The unchecked cast is not verified at runtime, and hide() keeps callers from casting the
        // result back to the relay and pushing values into it.
        return (store.filteringConditionRelay() as Observable<Map<FilteringConditionParameterName, FilteringConditionMapValue>>)
                .hide()
    }

    /**
     * 指定したパラメータのフィルタ値を取得する
     */
    fun getFilterValue(parameterName: FilteringConditionParameterName): String? {
        val filterMap = store.filteringConditionRelay()
        // Reads the relay's current value synchronously; the result is null when the relay holds
        // no value or the map lacks the parameter, for example a map holding only another name.
        val condition = filterMap.value as Map<FilteringConditionParameterName, FilteringConditionMapValue>?

        return condition?.get(parameterName)?.value
    }
}
