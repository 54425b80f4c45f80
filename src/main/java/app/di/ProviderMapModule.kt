/*
 * Builds a string-keyed map of lazy providers. createViewModelMap pairs each of 43 keys with a
 * lateinit SwitchingProvider field. When asked through get(), each SwitchingProvider dispatches on
 * its id to assemble one object from dependencies pulled out of the AppComponent it holds. Nothing
 * is built while the map is made; construction happens only in get(), and every get() fetches its
 * dependencies again and creates new store objects. All fields must be assigned before
 * createViewModelMap runs, and each field's id must select the branch that calls the name used as
 * its key.
 */
package app.di

import app.callbacks3.RecommendSingleFactory
import donation.DonationHistoryDeliveryReceiptStore
import donation.DonationHistoryFilteringStore
import donation.DonationHistoryListStore
import inject.MapProvider
import inject.Provider
import maps.MapBuilderFactory
import brileto.OneStopOrderSource
import review.DisposableHolder
import review.FilteringRepository
import review.ReviewListSource
import review.ReviewListStore
import review.BelroRaStore
import review.ReviewSource
import app.search.paging.ResultHandler
import shop.ShopRepository
import suggest.SearchSuggestStore

/**
 * Extends BaseLoginBinder and overrides its createViewModelMap. Its only state is the 43 provider
 * fields below, each a recipe held until get() is called rather than a built object.
 */
class ProviderMapModule : BaseLoginBinder() {
    /**
     * Returns a MapProvider over a map filled from a new builder on each call, so two calls give
     * two maps that hold the same provider objects. Reading a lateinit field that is still unset
     * throws UninitializedPropertyAccessException here, before the map is complete.
     */
    public override fun createViewModelMap(): MapProvider<String, *> {
        // キーは各 ViewModel のクラス名
        val builder = MapBuilderFactory.builder(43)
        // The 43 passed to builder() equals the number of put calls, one for each
        // SwitchingProvider id from 0 to 42, so keep that count in step when adding an entry. The
        // puts follow id order: the first key, "q8.a", matches the name called in branch 0, and
        // the last, "S9.e", matches branch 42.
        builder.put("q8.a", this.postingViewModelProvider)
        builder.put("r8.d", this.donationHistoryViewModelProvider)
        builder.put("t8.e", this.otherDonationHistoryPostingViewModelProvider)
        builder.put("G8.m", this.otherDonationHistoryViewModelProvider)
        builder.put("u8.b", this.filteringViewModelProvider)
        builder.put("I8.t", this.donationHistoryDeliveryReceiptViewModelProvider)
        builder.put("F8.l", this.screenViewModelProvider)
        builder.put("T8.f", this.oneStopMyNumberViewModelProvider)
        builder.put("J9.b", this.mapsViewModelProvider)
        builder.put("b9.i", this.oneStopViewModelProvider)
        builder.put("c9.e", this.oneStopCardScanViewModelProvider)
        builder.put("c9.h", this.ninshoApplyViewModelProvider)
        builder.put("g9.e", this.oneStopApplyViewModelProvider)
        builder.put("h9.f", this.oneStopInfoViewModelProvider)
        builder.put("b9.o", this.ninshoViewModelProvider)
        builder.put("m9.i", this.selectionPresenterProvider)
        builder.put("i9.l", this.meltaRenViewModelProvider)
        builder.put("j9.k", this.checkListViewModelProvider)
        builder.put("e9.f", this.confirmationViewModelProvider)
        builder.put("k9.h", this.showListViewModelProvider)
        builder.put("n9.i", this.orderListViewModelProvider)
        builder.put("p9.i", this.orderSelectionViewModelProvider)
        builder.put("r9.f", this.oneStopTermViewModelProvider)
        builder.put("b9.q", this.oneStopApplicationViewModelProvider)
        builder.put("f9.k", this.resourceViewModelProvider)
        builder.put("p8.s", this.favoriteViewModelProvider)
        builder.put("D9.v", this.productReviewViewModelProvider)
        builder.put("y8.g", this.recommendViewModelProvider)
        builder.put("w9.c", this.reviewListFilterViewModelProvider)
        builder.put("X8.h", this.reviewListViewModelProvider)
        builder.put("Y8.f", this.reviewHistoryViewModelProvider)
        builder.put("z9.p", this.belroRaViewModelProvider)
        builder.put("V8.g", this.bannerViewModelProvider)
        builder.put("E9.D", this.searchConditionViewModelProvider)
        builder.put("E9.l0", this.searchKeywordViewModelProvider)
        builder.put("M9.p", this.searchViewModelProvider)
        // Six keys share the Q9 prefix. The matching branches, 36 to 41, all take appStore and
        // then a home view model, so each key differs only in the name that receives those
        // arguments.
        builder.put("Q9.x", this.annualCalendarViewModelProvider)
        builder.put("Q9.G", this.monthlyCalendarViewModelProvider)
        builder.put("Q9.L", this.productDetailViewModelProvider)
        builder.put("Q9.Q", this.deliveryCalendarViewModelProvider)
        builder.put("Q9.a0", this.unlistedCalendarViewModelProvider)
        builder.put("Q9.e0", this.zenneRoViewModelProvider)
        builder.put("S9.e", this.shopDetailViewModelProvider)
        // The map already holds the provider references that were read above, so reassigning a
        // field afterwards does not change a map that was returned earlier.
        return MapProvider(builder.build())
    }

    /**
     * Each field must be set before createViewModelMap is first called, because lateinit gives no
     * default value. Field names are only labels: lookups go through the key string, and the
     * object built depends on the provider's id, not on the field name.
     */
    lateinit var oneStopViewModelProvider: SwitchingProvider<*>
    lateinit var ninshoViewModelProvider: SwitchingProvider<*>
    lateinit var oneStopApplicationViewModelProvider: SwitchingProvider<*>
    lateinit var oneStopCardScanViewModelProvider: SwitchingProvider<*>
    lateinit var ninshoApplyViewModelProvider: SwitchingProvider<*>
    lateinit var searchConditionViewModelProvider: SwitchingProvider<*>
    lateinit var confirmationViewModelProvider: SwitchingProvider<*>
    lateinit var screenViewModelProvider: SwitchingProvider<*>
    lateinit var resourceViewModelProvider: SwitchingProvider<*>
    lateinit var oneStopApplyViewModelProvider: SwitchingProvider<*>
    lateinit var otherDonationHistoryViewModelProvider: SwitchingProvider<*>
    lateinit var recommendViewModelProvider: SwitchingProvider<*>
    lateinit var oneStopInfoViewModelProvider: SwitchingProvider<*>
    lateinit var meltaRenViewModelProvider: SwitchingProvider<*>
    lateinit var donationHistoryDeliveryReceiptViewModelProvider: SwitchingProvider<*>
    lateinit var mapsViewModelProvider: SwitchingProvider<*>
    lateinit var checkListViewModelProvider: SwitchingProvider<*>
    lateinit var showListViewModelProvider: SwitchingProvider<*>
    lateinit var searchKeywordViewModelProvider: SwitchingProvider<*>
    lateinit var selectionPresenterProvider: SwitchingProvider<*>
    lateinit var orderListViewModelProvider: SwitchingProvider<*>
    lateinit var orderSelectionViewModelProvider: SwitchingProvider<*>
    lateinit var searchViewModelProvider: SwitchingProvider<*>
    lateinit var favoriteViewModelProvider: SwitchingProvider<*>
    lateinit var belroRaViewModelProvider: SwitchingProvider<*>
    lateinit var postingViewModelProvider: SwitchingProvider<*>
    lateinit var donationHistoryViewModelProvider: SwitchingProvider<*>
    lateinit var otherDonationHistoryPostingViewModelProvider: SwitchingProvider<*>
    lateinit var oneStopTermViewModelProvider: SwitchingProvider<*>
    lateinit var shopDetailViewModelProvider: SwitchingProvider<*>
    lateinit var oneStopMyNumberViewModelProvider: SwitchingProvider<*>
    lateinit var filteringViewModelProvider: SwitchingProvider<*>
    lateinit var productReviewViewModelProvider: SwitchingProvider<*>
    lateinit var bannerViewModelProvider: SwitchingProvider<*>
    lateinit var reviewListFilterViewModelProvider: SwitchingProvider<*>
    lateinit var unlistedCalendarViewModelProvider: SwitchingProvider<*>
    lateinit var zenneRoViewModelProvider: SwitchingProvider<*>
    lateinit var monthlyCalendarViewModelProvider: SwitchingProvider<*>
    lateinit var reviewListViewModelProvider: SwitchingProvider<*>
    lateinit var productDetailViewModelProvider: SwitchingProvider<*>
    lateinit var annualCalendarViewModelProvider: SwitchingProvider<*>
    lateinit var deliveryCalendarViewModelProvider: SwitchingProvider<*>
    lateinit var reviewHistoryViewModelProvider: SwitchingProvider<*>

    /**
     * Holds only the component and an id. The id is fixed at construction and selects which of the
     * 43 recipes get() follows. Nothing is cached here, so each get() re-reads every dependency
     * from the component.
     */
    class SwitchingProvider<T>(val component: AppComponent, val id: Int) :
        Provider<T> {

        // id に対応する ViewModel を生成する
        override fun get(): T {
            // The cast to T is unchecked because T is erased, so a provider declared with the
            // wrong T only fails where the caller uses the result. Ids outside 0..42 reach the
            // else branch and throw AssertionError carrying the id. For example, a provider with
            // id 43 can be constructed but fails on its first get().
            when (this.id) {
                // Id 0 calls AppComponent.createPostingViewModel again on every get() and passes
                // that result, followed by appStore, to q8.a.
                0 -> {
                    val postingViewModel = AppComponent.createPostingViewModel(
                        component
                    )
                    // appStore is requested only after the factory returns, so if the factory
                    // throws, appStore is never read.
                    val appStore = component.appStore.get()
                    val viewModel =
                        q8.a(postingViewModel, appStore)
                    return viewModel as T
                }

                // Id 1 needs only appStore, which is read from the component's provider when get()
                // runs, not when this SwitchingProvider was created.
                1 -> {
                    val appStore = component.appStore.get()
                    return r8.d(appStore) as T
                }

                // Id 2 takes the same steps as id 0, a posting view model and then appStore, but
                // hands them to t8.e; each branch makes its own factory call.
                2 -> {
                    val postingViewModel = AppComponent.createPostingViewModel(
                        component
                    )
                    val appStore = component.appStore.get()
                    val viewModel =
                        t8.e(postingViewModel, appStore)
                    return viewModel as T
                }

                // Id 3 constructs a new DonationHistoryListStore from the dispatcher and the list
                // repository on every get(), so two calls never return the same store object.
                3 -> {
                    val dispatcher = component.dispatcher.get()
                    val donationHistoryListRepository = component.donationHistoryListRepository.get()
                    val historyListStore =
                        DonationHistoryListStore(dispatcher, donationHistoryListRepository)
                    val appStore = component.appStore.get()
                    val viewModel =
                        G8.m(historyListStore, appStore)
                    return viewModel as T
                }

                // Id 4 passes appStore first and the new DonationHistoryFilteringStore second, the
                // reverse of id 3, which passes its store first.
                4 -> {
                    val appStore = component.appStore.get()
                    val dispatcher = component.dispatcher.get()
                    val filteringRepository = component.donationHistoryListFilteringRepository.get()
                    val historyFilteringStore =
                        DonationHistoryFilteringStore(
                            dispatcher,
                            filteringRepository
                        )
                    return u8.b(
                        appStore,
                        historyFilteringStore
                    ) as T
                }

                // Id 5 combines three inputs: the donation history list view model from its
                // factory, a new DonationHistoryDeliveryReceiptStore over the receipt repository,
                // and appStore last.
                5 -> {
                    val donationHistoryListViewModel =
                        AppComponent.createDonationHistoryListViewModel(
                            component
                        )
                    val dispatcher = component.dispatcher.get()
                    val deliveryReceiptRepository = component.donationHistoryDeliveryReceiptRepository.get()
                    val donationHistoryDeliveryReceiptStore =
                        DonationHistoryDeliveryReceiptStore(
                            dispatcher,
                            deliveryReceiptRepository
                        )
                    val appStore = component.appStore.get()
                    return I8.t(
                        donationHistoryListViewModel,
                        donationHistoryDeliveryReceiptStore,
                        appStore
                    ) as T
                }

                // Id 6 reads resources() directly from the component; unlike the repositories, it
                // has no Provider get() step.
                6 -> {
                    val appStore = component.appStore.get()
                    val resources = component.resources()
                    val viewModel =
                        F8.l(appStore, resources)
                    return viewModel as T
                }

                // Id 7 fetches appStore before creating the my-number view model, and passes the
                // two to T8.f in that same order.
                7 -> {
                    val appStore = component.appStore.get()
                    val oneStopMyNumberViewModel =
                        AppComponent.createOneStopMyNumberViewModel(
                            component
                        )
                    return T8.f(
                        appStore,
                        oneStopMyNumberViewModel
                    ) as T
                }

                // Id 8 feeds appStore, the search condition view model and resources to J9.b. Id
                // 33 also calls the search condition factory.
                8 -> {
                    val appStore = component.appStore.get()
                    val searchConditionViewModel =
                        AppComponent.createSearchConditionViewModel(
                            component
                        )
                    val resources = component.resources()
                    return J9.b(
                        appStore,
                        searchConditionViewModel,
                        resources
                    ) as T
                }

                // Ids 9 to 13 share one recipe: a one-stop view model from createOneStopViewModel,
                // followed by appStore. Only the name called differs: b9.i, c9.e, c9.h, g9.e or
                // h9.f.
                9 -> {
                    val oneStopViewModel =
                        AppComponent.createOneStopViewModel(component)
                    val appStore = component.appStore.get()
                    val viewModel =
                        b9.i(oneStopViewModel, appStore)
                    return viewModel as T
                }

                // This branch has the same shape as id 9. A change to createOneStopViewModel
                // affects ids 9 to 13, ids 16 to 20, and ids 22 and 23.
                10 -> {
                    val oneStopViewModel =
                        AppComponent.createOneStopViewModel(component)
                    val appStore = component.appStore.get()
                    return c9.e(oneStopViewModel, appStore) as T
                }

                // Id 11 differs from id 10 only in the name called, c9.h instead of c9.e.
                11 -> {
                    val oneStopViewModel =
                        AppComponent.createOneStopViewModel(component)
                    val appStore = component.appStore.get()
                    return c9.h(oneStopViewModel, appStore) as T
                }

                // Id 12 follows the id 9 recipe for g9.e.
                12 -> {
                    val oneStopViewModel =
                        AppComponent.createOneStopViewModel(component)
                    val appStore = component.appStore.get()
                    return g9.e(oneStopViewModel, appStore) as T
                }

                // Id 13 closes the id 9 group with h9.f.
                13 -> {
                    val oneStopViewModel =
                        AppComponent.createOneStopViewModel(component)
                    val appStore = component.appStore.get()
                    val viewModel =
                        h9.f(oneStopViewModel, appStore)
                    return viewModel as T
                }

                // Id 14 is the only branch that uses ninshoRepository. It also builds a one-stop
                // shop view model and a status view model through separate factory calls, and
                // passes appStore last.
                14 -> {
                    val ninshoRepository = component.ninshoRepository.get()
                    val oneStopShopViewModel =
                        AppComponent.createOneStopShopViewModel(component)
                    val oneStopStatusViewModel =
                        AppComponent.createOneStopStatusViewModel(component)
                    val appStore = component.appStore.get()
                    val viewModel = b9.o(
                        ninshoRepository,
                        oneStopShopViewModel,
                        oneStopStatusViewModel,
                        appStore
                    )
                    return viewModel as T
                }

                // Id 15 builds from the one-stop warning view model. Ids 20 and 21 also call this
                // factory.
                15 -> {
                    val oneStopWarningViewModel =
                        AppComponent.createOneStopWarningViewModel(
                            component
                        )
                    val appStore = component.appStore.get()
                    return m9.i(oneStopWarningViewModel, appStore) as T
                }

                // Ids 16 and 17 repeat the id 9 recipe for i9.l and j9.k.
                16 -> {
                    val oneStopViewModel =
                        AppComponent.createOneStopViewModel(component)
                    val appStore = component.appStore.get()
                    return i9.l(
                        oneStopViewModel,
                        appStore
                    ) as T
                }

                17 -> {
                    val oneStopViewModel =
                        AppComponent.createOneStopViewModel(component)
                    val appStore = component.appStore.get()
                    val viewModel =
                        j9.k(oneStopViewModel, appStore)
                    return viewModel as T
                }

                // Id 18 pairs the one-stop view model with resources and, unlike ids 17 and 19,
                // passes no appStore.
                18 -> {
                    val oneStopViewModel =
                        AppComponent.createOneStopViewModel(component)
                    val resources = component.resources()
                    return e9.f(
                        oneStopViewModel,
                        resources
                    ) as T
                }

                // Id 19 takes the one-stop view model, resources and appStore, in that order; id
                // 18 is the same without appStore.
                19 -> {
                    val oneStopViewModel =
                        AppComponent.createOneStopViewModel(component)
                    val resources = component.resources()
                    val appStore = component.appStore.get()
                    val viewModel = k9.h(
                        oneStopViewModel,
                        resources,
                        appStore
                    )
                    return viewModel as T
                }

                // Id 20 calls three factories in turn, my-number, then warning, then one-stop, and
                // passes their results in that order, followed by appStore.
                20 -> {
                    val oneStopMyNumberViewModel =
                        AppComponent.createOneStopMyNumberViewModel(
                            component
                        )
                    val oneStopWarningViewModel =
                        AppComponent.createOneStopWarningViewModel(
                            component
                        )
                    val oneStopViewModel =
                        AppComponent.createOneStopViewModel(component)
                    val appStore = component.appStore.get()
                    val viewModel =
                        n9.i(
                            oneStopMyNumberViewModel,
                            oneStopWarningViewModel,
                            oneStopViewModel,
                            appStore
                        )
                    return viewModel as T
                }

                // Id 21 makes the most factory calls of any branch, four in all: my-number,
                // status, warning and badge view models, each created by its own call. appStore
                // comes last.
                21 -> {
                    val oneStopMyNumberViewModel =
                        AppComponent.createOneStopMyNumberViewModel(
                            component
                        )
                    val oneStopStatusViewModel =
                        AppComponent.createOneStopStatusViewModel(component)
                    val oneStopWarningViewModel =
                        AppComponent.createOneStopWarningViewModel(
                            component
                        )
                    val badgeViewModel = AppComponent.createBadgeViewModel(
                        component
                    )
                    val appStore = component.appStore.get()
                    return p9.i(
                        oneStopMyNumberViewModel,
                        oneStopStatusViewModel,
                        oneStopWarningViewModel,
                        badgeViewModel,
                        appStore
                    ) as T
                }

                // Id 22 repeats the id 9 recipe for r9.f.
                22 -> {
                    val oneStopViewModel =
                        AppComponent.createOneStopViewModel(component)
                    val appStore = component.appStore.get()
                    return r9.f(oneStopViewModel, appStore) as T
                }

                // Id 23 builds a new OneStopOrderSource with the timestamp repository first and
                // the dispatcher second, unlike the store branches, which pass the dispatcher
                // first.
                23 -> {
                    val timestampRepository = component.timestampRepository.get()
                    val dispatcher = component.dispatcher.get()
                    val oneStopOrderSource =
                        OneStopOrderSource(timestampRepository, dispatcher)
                    val oneStopViewModel =
                        AppComponent.createOneStopViewModel(component)
                    val appStore = component.appStore.get()
                    return b9.q(
                        oneStopOrderSource,
                        oneStopViewModel,
                        appStore
                    ) as T
                }

                // Id 24 depends on resources alone and reads neither appStore nor any repository.
                24 -> {
                    val resources = component.resources()
                    val viewModel =
                        f9.k(resources)
                    return viewModel as T
                }

                // Id 25 uses the favorite item view model factory, which ids 27 and 35 also call,
                // plus httpProvider and appStore.
                25 -> {
                    val favoriteItemViewModel =
                        AppComponent.createFavoriteItemViewModel(
                            component
                        )
                    val httpProvider = component.httpProvider.get()
                    val appStore = component.appStore.get()
                    val viewModel =
                        p8.s(favoriteItemViewModel, httpProvider, appStore)
                    return viewModel as T
                }

                // Id 26 wraps reviewListRepository in a new ReviewListSource. Ids 29 and 30 read
                // the same provider but wrap it in ReviewListStore and DisposableHolder.
                26 -> {
                    val dispatcher = component.dispatcher.get()
                    val reviewListRepository = component.reviewListRepository.get()
                    val reviewListSource = ReviewListSource(dispatcher, reviewListRepository)
                    val appStore = component.appStore.get()
                    return D9.v(reviewListSource, appStore) as T
                }

                // Id 27 passes appStore first and the favorite item view model second, whereas id
                // 25 puts the view model first.
                27 -> {
                    val appStore = component.appStore.get()
                    val favoriteItemViewModel =
                        AppComponent.createFavoriteItemViewModel(
                            component
                        )
                    return y8.g(
                        appStore,
                        favoriteItemViewModel
                    ) as T
                }

                // Id 28 wraps reviewListFilteringRepository, together with the dispatcher, in a
                // new FilteringRepository, then passes appStore first to w9.c.
                28 -> {
                    val appStore = component.appStore.get()
                    val dispatcher = component.dispatcher.get()
                    val reviewListFilteringRepository = component.reviewListFilteringRepository.get()
                    val filteringRepository =
                        FilteringRepository(dispatcher, reviewListFilteringRepository)
                    return w9.c(
                        appStore,
                        filteringRepository
                    ) as T
                }

                // Id 29 creates its own ReviewListStore on every call, separate from any object
                // made by ids 26 or 30.
                29 -> {
                    val dispatcher = component.dispatcher.get()
                    val reviewListRepository = component.reviewListRepository.get()
                    val reviewListStore = ReviewListStore(dispatcher, reviewListRepository)
                    val appStore = component.appStore.get()
                    return X8.h(reviewListStore, appStore) as T
                }

                // Id 30 needs three inputs: a new DisposableHolder over the review list
                // repository, then resources, then appStore.
                30 -> {
                    val dispatcher = component.dispatcher.get()
                    val reviewListRepository = component.reviewListRepository.get()
                    val disposableHolder = DisposableHolder(dispatcher, reviewListRepository)
                    val resources = component.resources()
                    val appStore = component.appStore.get()
                    return Y8.f(
                        disposableHolder,
                        resources,
                        appStore
                    ) as T
                }

                // Id 31 is the only branch that reads belroRaRepository, which it wraps with the
                // dispatcher in a new BelroRaStore.
                31 -> {
                    val dispatcher = component.dispatcher.get()
                    val belroRaRepository = component.belroRaRepository.get()
                    val belroRaStore =
                        BelroRaStore(dispatcher, belroRaRepository)
                    val appStore = component.appStore.get()
                    return z9.p(
                        belroRaStore,
                        appStore
                    ) as T
                }

                // Id 32 creates RecommendSingleFactory directly, with no input from the component,
                // so every get() makes a new one before wrapping it in a new ReviewSource.
                32 -> {
                    val dispatcher = component.dispatcher.get()
                    val recommendSingleFactory = RecommendSingleFactory()
                    val reviewSource =
                        ReviewSource(dispatcher, recommendSingleFactory)
                    val appStore = component.appStore.get()
                    return V8.g(reviewSource, appStore) as T
                }

                // Id 33 is the only branch that reads context() from the component; like
                // resources(), it has no Provider get() step.
                33 -> {
                    val appStore = component.appStore.get()
                    val searchConditionViewModel =
                        AppComponent.createSearchConditionViewModel(
                            component
                        )
                    val context = component.context()
                    return E9.D(
                        appStore,
                        searchConditionViewModel,
                        context
                    ) as T
                }

                // Id 34 combines the search history view model factory with a new
                // SearchSuggestStore over searchSuggestRepository. Id 35 also calls the history
                // factory.
                34 -> {
                    val appStore = component.appStore.get()
                    val searchHistoryViewModel =
                        AppComponent.createSearchHistoryViewModel(
                            component
                        )
                    val dispatcher = component.dispatcher.get()
                    val searchSuggestRepository = component.searchSuggestRepository.get()
                    val searchSuggestStore =
                        SearchSuggestStore(dispatcher, searchSuggestRepository)
                    return E9.l0(
                        appStore,
                        searchHistoryViewModel,
                        searchSuggestStore
                    ) as T
                }

                // Id 35 makes the most Provider reads of any branch, five in all: appStore, the
                // dispatcher, the two search repositories and httpProvider. It builds a new
                // ResultHandler from three of them, then adds the favorite item and search history
                // view models, and redoes all of this on every get().
                35 -> {
                    val appStore = component.appStore.get()
                    val dispatcher = component.dispatcher.get()
                    val searchRepository = component.searchRepository.get()
                    val searchHistoryRepository = component.searchHistoryRepository.get()
                    val resultHandler =
                        ResultHandler(
                            dispatcher,
                            searchRepository,
                            searchHistoryRepository
                        )
                    val favoriteItemViewModel =
                        AppComponent.createFavoriteItemViewModel(
                            component
                        )
                    val httpProvider = component.httpProvider.get()
                    val searchHistoryViewModel =
                        AppComponent.createSearchHistoryViewModel(
                            component
                        )
                    return M9.p(
                        appStore,
                        resultHandler,
                        favoriteItemViewModel,
                        httpProvider,
                        searchHistoryViewModel
                    ) as T
                }

                // Ids 36 to 41 share one recipe: appStore, then a home view model from
                // createHomeViewModel, differing only in the Q9 name called. Each get() calls the
                // factory again.
                36 -> {
                    val appStore = component.appStore.get()
                    val homeViewModel =
                        AppComponent.createHomeViewModel(component)
                    return Q9.x(
                        appStore,
                        homeViewModel
                    ) as T
                }

                // Id 37 follows the id 36 recipe for Q9.G.
                37 -> {
                    val appStore = component.appStore.get()
                    val homeViewModel = AppComponent.createHomeViewModel(
                        component
                    )
                    return Q9.G(
                        appStore,
                        homeViewModel
                    ) as T
                }

                // Id 38 follows the id 36 recipe for Q9.L.
                38 -> {
                    val appStore = component.appStore.get()
                    val homeViewModel = AppComponent.createHomeViewModel(
                        component
                    )
                    return Q9.L(
                        appStore,
                        homeViewModel
                    ) as T
                }

                // Id 39 follows the id 36 recipe for Q9.Q.
                39 -> {
                    val appStore = component.appStore.get()
                    val homeViewModel = AppComponent.createHomeViewModel(
                        component
                    )
                    return Q9.Q(
                        appStore,
                        homeViewModel
                    ) as T
                }

                // Id 40 follows the id 36 recipe for Q9.a0.
                40 -> {
                    val appStore = component.appStore.get()
                    val homeViewModel = AppComponent.createHomeViewModel(
                        component
                    )
                    return Q9.a0(
                        appStore,
                        homeViewModel
                    ) as T
                }

                // Id 41 is the last of the home view model group, for Q9.e0.
                41 -> {
                    val appStore = component.appStore.get()
                    val homeViewModel = AppComponent.createHomeViewModel(
                        component
                    )
                    return Q9.e0(
                        appStore,
                        homeViewModel
                    ) as T
                }

                // Id 42 is the highest id handled; it builds a new ShopRepository over the
                // dispatcher and shopDetailRepository. Adding id 43 would take a new branch here,
                // a new field, a new put and a builder count of 44.
                42 -> {
                    val appStore = component.appStore.get()
                    val dispatcher = component.dispatcher.get()
                    val shopDetailRepository = component.shopDetailRepository.get()
                    val shopRepository = ShopRepository(dispatcher, shopDetailRepository)
                    return S9.e(
                        appStore,
                        shopRepository
                    ) as T
                }

                else -> throw AssertionError(this.id)
            }
        }
    }
}
