/*
 * Holds the state of a search result screen and starts the first page of a search. The constructor
 * subscribes, on the main thread, to the store's search state, search result and loading state,
 * and to its merged search and next-page errors. Each stream is handed to handler objects built
 * with this view model, and all these subscriptions end in onCleared. search returns at once while
 * isSearched is true; otherwise it logs a condition summary, chooses a user id and requests page
 * 1. InfiniteScrollListener reads pageNumber, pageSize, userId and the busy flags to request the
 * later pages.
 */
package app.search.ui

import jp.telrelia.app.api.mapToApiResult
import com.jakewharton.rxrelay2.PublishRelay
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics2.FirebaseAnalyticsDispatcher
import app.api.FavoriteActionCreator
import app.api.mapper.ResultTransformer
import app.callbacks4.CallbackConsumerA as SearchConsumer
import app.calendar.listeners.ActionConsumer
import app.callbacks4.CallbackConsumerA
import app.callbacks4.MultiActionFunction
import app.callbacks5.ActionConsumerQ
import app.callbacks6.ActionHandler
import app.callbacks6.SwitchConsumerT
import app.donation.ScreenStateHandler
import app.errors.ErrorExtractor
import app.errors.ErrorMapper
import app.events.HomeViewModelContract
import app.mapper.errorsOf
import app.mapper.observeOnMain
import app.functions.ActionLambdaConsumer
import app.functions.LambdaConsumer
import app.functions.ShopCalendarLambda
import app.functions.UiActionHandler
import app.rx.RxUtils
import app.search.paging.ResultHandler
import app.search.result.ProductRepository
import app.text.removeOverLength
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.search.condition.SearchCondition
import jp.telrelia.app.model.search.condition.toConditionIdString
import jp.telrelia.app.model.search.result.ProductSearchResponseInterface
import jp.telrelia.app.util.Preference
import java.util.UUID

class SearchViewModel(
    private val appStore: HomeViewModelContract,
    val searchRepository: ResultHandler,
    private val favoriteActionCreator: FavoriteActionCreator,
    private val firebaseAnalyticsDispatchable: FirebaseAnalyticsDispatcher,
    val productRepository: ProductRepository
) : ViewModel() {
    /**
     * Holds only the store subscriptions made in init; page requests go into
     * searchRepository.disposables instead.
     */
    private val disposables = CompositeDisposable()
    /**
     * Paging position read by InfiniteScrollListener to request page pageNumber + 1 with pageSize;
     * search itself sends page 1 with no page size.
     */
    var pageNumber = 0
    var pageSize = 0
    /**
     * One of the three flags that InfiniteScrollListener requires to be false before it loads
     * another page.
     */
    var isLoading = false
    /**
     * Condition summary from the latest search call, at most 100 characters; null before the first
     * call.
     */
    var queryString: String? = null
    /**
     * Set to the condition of the most recent request, both by search and by
     * InfiniteScrollListener.
     */
    var lastCondition: SearchCondition? = null
    /**
     * Empty until search assigns it; InfiniteScrollListener reuses it, so later pages of a search
     * carry the same id as page 1.
     */
    var userId: String = ""

    /**
     * Read-only views of constructor dependencies for code outside the view model.
     */
    val favoriteState: HomeViewModelContract get() = appStore
    val favoriteRepository: FavoriteActionCreator get() = favoriteActionCreator
    val favoriteTracker: FirebaseAnalyticsDispatcher get() = firebaseAnalyticsDispatchable

    val searchResults: BehaviorRelay<ProductSearchResponseInterface> = BehaviorRelay.create()
    /**
     * Holds the latest ApiException; it is fed from the merged store errors in init.
     */
    val searchErrors: BehaviorRelay<ApiException> = BehaviorRelay.create()

    val events: PublishRelay<Unit> = PublishRelay.create()

    /**
     * Both start false, so the !! reads in InfiniteScrollListener always find a value.
     */
    val isProcessing: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    val isRefreshing: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    private val _text: MutableLiveData<String> = MutableLiveData()
    val text: LiveData<String> get() = _text

    private val _isSearched: MutableLiveData<Boolean> = MutableLiveData(false)
    val isSearched: LiveData<Boolean> get() = _isSearched

    private val _isEmptyResult: MutableLiveData<Boolean> = MutableLiveData()
    val isEmptyResult: LiveData<Boolean> get() = _isEmptyResult

    /** The writable sides of text, isEmptyResult and isSearched, for the result handler (ScreenStateHandler kind 2). */
    val textState: MutableLiveData<String> get() = _text
    val emptyResultState: MutableLiveData<Boolean> get() = _isEmptyResult
    val searchedState: MutableLiveData<Boolean> get() = _isSearched

    val navigationEvents: PublishRelay<Unit> = PublishRelay.create()

    /** Whether the condition popup over the result list is shown; a touch outside it closes it. */
    val isPopupVisible: MutableLiveData<Boolean> = MutableLiveData(false)

    /** The filter tooltip is placed once (MapsCallback kind 1), at tooltipX/tooltipY on screen. */
    val isTooltipShown: MutableLiveData<Boolean> = MutableLiveData(false)
    val tooltipX: MutableLiveData<Float> = MutableLiveData(0f)
    val tooltipY: MutableLiveData<Float> = MutableLiveData(0f)

    private val _headerAlpha: MutableLiveData<Float> = MutableLiveData(0f)
    val headerAlpha: LiveData<Float> get() = _headerAlpha

    private val _headerOffset: MutableLiveData<Float> = MutableLiveData(0f)
    val headerOffset: LiveData<Float> get() = _headerOffset

    private val _isBottomSheetOpen: MutableLiveData<Boolean> = MutableLiveData(false)
    val isBottomSheetOpen: LiveData<Boolean> get() = _isBottomSheetOpen

    init {
        // Within one emission, the three doOnNext handlers run in order before the final
        // ScreenStateHandler subscriber does.
        appStore.observeSearchState()
            .hide()
            // Only the pages of this screen's own search: the relay hands each new subscriber the page it
            // last held (an earlier screen's search), which would show here and go to the history again.
            .skip(if (appStore.observeSearchState().hasValue()) 1L else 0L)
            .observeOnMain()
            .doOnNext(SearchConsumer(0, MultiActionFunction(4, this)))
            .doOnNext(ActionLambdaConsumer(1, UiActionHandler(1, this)))
            .doOnNext(SwitchConsumerT(3, ActionHandler(3, this)))
            .subscribe(LambdaConsumer(2, ScreenStateHandler(2, this)))
            .addTo(disposables)

        appStore.observeSearchResult().observeOnMain()
            .subscribe(CallbackConsumerA(3, ScreenStateHandler(3, this)))
            .addTo(disposables)

        appStore.observeLoadingState().observeOnMain()
            .subscribe(ActionConsumerQ(3, ShopCalendarLambda(1, this)))
            .addTo(disposables)

        // Errors of the first search and of later pages share one chain: ErrorMapper with
        // ErrorExtractor maps each emission, and errorsOf yields the ApiException values pushed
        // into searchErrors.
        Observable.merge(appStore.observeSearchError(), appStore.observeNextPageError())
            .map(ErrorMapper(1, ErrorExtractor(2)))
            .errorsOf()
            .subscribe(searchErrors)
            .addTo(disposables)
    }

    /**
     * Disposes the store subscriptions, then clears the repository, whose disposables hold the
     * page requests.
     */
    override fun onCleared() {
        disposables.dispose()
        searchRepository.clear()
    }

    fun search(condition: SearchCondition) {
        // A second call while isSearched is true does nothing, and search itself sets it true
        // before requesting.
        if (_isSearched.value!!) {
            return
        }

        // Each filter becomes key=value only when toConditionIdString gives a non-null string,
        // otherwise listOfNotNull drops it, while the sort entry is always present; for example, a
        // condition with only sort and region gives "sort=...&region_id=...".
        val searchType = "sort=" + condition.sort.typeName
        val refIdString = condition.refId?.let { "ref_id=$it" }
        val regionIdString = condition.regionId.toConditionIdString()?.let { "region_id=$it" }
        val prefIdString = condition.prefId.toConditionIdString()?.let { "pref_id=$it" }
        val shopIdString = condition.shopId.toConditionIdString()?.let { "shop_id=$it" }
        val categoryGroupIdString = condition.categoryGroupId.toConditionIdString()?.let { "category_group_id=$it" }
        val categoryIdString = condition.categoryId.toConditionIdString()?.let { "category_id=$it" }
        val priceRangeIdString = condition.priceRangeId.toConditionIdString()?.let { "price_range_id=$it" }
        val shippingTypeIdString = condition.shippingTypeId.toConditionIdString()?.let { "shipping_type_id=$it" }
        val paymentIdString = condition.paymentId.toConditionIdString()?.let { "payment_id=$it" }
        val onestopIdString = condition.onestopId.toConditionIdString()?.let { "onestop_id=$it" }
        val delivSelectDateSettingIdString = condition.delivSelectDateSettingId.toConditionIdString()?.let { "deliv_select_date_setting_flg=$it" }
        val shippingMonthIdString = condition.shippingMonthId.toConditionIdString()?.let { "shipping_month=$it" }
        val recommendIdsString = condition.recommendIds.toConditionIdString()?.let { "recommend_id=$it" }
        val regularServiceFlgString = condition.regularServiceIds.toConditionIdString()?.let { "regular_service_flg=$it" }

        // Condition summary sent to analytics, capped at 100 characters
        queryString = removeOverLength(100, listOfNotNull(
            searchType,
            refIdString,
            regionIdString,
            prefIdString,
            shopIdString,
            categoryGroupIdString,
            categoryIdString,
            priceRangeIdString,
            shippingTypeIdString,
            paymentIdString,
            onestopIdString,
            delivSelectDateSettingIdString,
            shippingMonthIdString,
            recommendIdsString,
            regularServiceFlgString
        ).joinToString("&"))

        // The keyword is capped at 100 characters on its own, and a null keyword is logged as an
        // empty string.
        val keyword = condition.keyword?.let {
            removeOverLength(100, it)
        }

        val queryParams = queryString ?: ""
        val keywordParam = keyword ?: ""
        firebaseAnalyticsDispatchable.logSearchEvent(queryParams, keywordParam)

        // Set before the request, so a repeated call stops at the guard even while page 1 is still
        // loading.
        _isSearched.value = true

        // Uses the hashed customer id when Preference has one, otherwise a new random UUID for
        // this search.
        userId = Preference.hashCustomerId ?: UUID.randomUUID().toString()
        lastCondition = condition

        // Requests page 1 with a null page size and maps it with PageResultFactory(1); this is the
        // same chain InfiniteScrollListener uses for later pages.
        RxUtils.applySubscribeOn(searchRepository.searchApi.search(condition, 1, null, userId), "subscribeOn(...)")
            .mapToApiResult()
            .map(app.favorite.OneStopMapper(6, app.search.paging.PageResultFactory(1)))
            .subscribe(CallbackConsumerA(7, actions.ActionHandlerAdapter(2, searchRepository.dispatcher)))
            .addTo(searchRepository.disposables)
    }
}
