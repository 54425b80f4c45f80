package app.filtering

import app.textstate.TextStates
import app.bridge.ObservableBridge
import com.gojuno.koptional.Optional as Event
import com.gojuno.koptional.None as ResetEvent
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
import app.relay.BehaviorRelay
import app.relay.PublishRelay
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
        private val preferences: DonationHistoryPreferences
): ViewModel() {

    /** 購読ハンドル */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /** アプリ状態管理 */
    private val store: HomeViewModelContract = appStore
    private val stateStore: HomeViewModelContract = appStore
    /** 履歴アイテム */
    private val donationHistory: BehaviorRelay<Event<DonationHistoryListFilteringConditionResponse>> =
            BehaviorRelay.createDefault<Event<DonationHistoryListFilteringConditionResponse>>(ResetEvent)
    /** ローディング状態 */
    private val loading: BehaviorRelay<Boolean> = BehaviorRelay<Boolean>()
    /**
     * Starts as false, so observers see a not-loading state before any update.
     */
    private val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    val isLoading: LiveData<Boolean> = loadingLiveData
    /** フィルタ条件一覧 */
    val filterConditions: List<TextStates.TextValue> =
            listOf(
                FilteringCondition.DonateKindCondition,
                FilteringCondition.DeliveryStatusCondition,
                FilteringCondition.DeliverNameCondition,
                FilteringCondition.ReceiptStatusCondition
            ).map {
                TextStates.TextValue(it, RxUtils.labelOf(it.parameterName), false)
            }

// Error handling
    /** エラー */
    private val errors: PublishRelay<ApiException> = PublishRelay<ApiException>()

    init {
        // replay(1).refCount() shares one upstream subscription between the two subscribers below.
        // The second still receives the latest state. Upstream is released once both are disposed.
        val states = store.observeFilteringConditionResponse().replay(1).refCount()

        RxObservables.successValuesOf(ObservableBridge.unwrap(states))
                .subscribeBy(onNext = ActionHandler(17, this))
                .addTo(disposables)

        // The first state is skipped, so an error carried by the replayed value is not pushed to
        // errors. Only later failures are.
        RxObservables.errorsOf(ObservableBridge.unwrap(states.skip(1)))
                .subscribe(errors)
                .addTo(disposables)

        getFilteringConditions()
            .subscribeBy(onNext = MultiCaseHandler(11, this))
            .addTo(disposables)
    }

    /**
     * Disposing first stops every callback registered in init from reaching this view model after
     * it is cleared.
     */
    override fun onCleared() {
        disposables.dispose()
        preferences.f()
    }

    /**
     * フィルタ状態を取得する
     */
    fun getFilteringConditions():Observable<Map<FilteringConditionParameterName, FilteringConditionMapValue>> {
        // hide() keeps callers from casting back to the relay and pushing values into it.
        return store.filteringConditionRelay()
                .hide()
    }

    /**
     * 指定したパラメータのフィルタ値を取得する
     */
    fun getFilterValue(parameterName: FilteringConditionParameterName): String? {
        val filterMap = store.filteringConditionRelay()
        // Reads the current value synchronously. This yields null when the relay holds no value
        // yet or the parameter is absent.
        val condition = filterMap.valueReference.get()

        return condition?.get(parameterName)?.value
    }
}
