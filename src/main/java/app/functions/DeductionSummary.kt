package app.functions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.analytics2.FirebaseAnalyticsDispatcher
import app.callbacks2.ActionDispatcher
import app.callbacks5.SpecialDateViewModel
import app.dialog.BaseFragment
import app.peltafen.PeltaFenAdapter
import app.databinding.HomeFragmentBinding
import app.viewmodel2.ViewModelFactory
import app.mapper.observeOnMain
import app.callbacks3.BannerItem
import app.callbacks3.BannerType
import app.config.BannerConstructor
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.model.home.HomeDetailInterface
import jp.telrelia.app.util.Preference
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import jp.telrelia.app.R
import app.callbacks5.HomeViewModel as MainHomeViewModel

/**
 * The home tab's root: the deduction summary card over the pager of home tab pages
 * ([HomeTabItem]s from [HomeViewModel.tabsSubject]); screens opened from home (search and its
 * results) are stacked over the pages in its child fragment manager, in the container the search's
 * screens name (search_table_wrap).
 */
class DeductionSummary : HiltBaseFragment(), ListenerBinder {

    /** The states of the summary's task cells; each opens its own place when tapped. */
    enum class ReturnTaskState { Home, Receive, Review, Request, Deduction, Login, Contribute, DeductionLimit }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    lateinit var binding: HomeFragmentBinding

    /** The home pages' own view model: the tab list. */
    val viewModel: HomeViewModel by lazy { ViewModelProvider(this, viewModelFactory).get(HomeViewModel::class.java) }

    /** The main screen's view model, shared with MainActivity. */
    val homeViewModel: MainHomeViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(MainHomeViewModel::class.java)
    }

    val specialDateViewModel: SpecialDateViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(SpecialDateViewModel::class.java)
    }

    val disposables = CompositeDisposable()

    /** The child back stack's listeners of the current view, removed with it. */
    private var callbackListener: FragmentManager.OnBackStackChangedListener? = null
    private var scrollListener: FragmentManager.OnBackStackChangedListener? = null

    /** The pager's adapter, made when the first tab list arrives. */
    var tabAdapter: HomeTabPagerAdapter? = null

    /** True once the pages are set up; children wait for it before they are added. */
    val isReady: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    /** The year picked while the summary is loading, applied once it is loaded. */
    var pendingItem: Int? = null

    /** The running pull-to-refresh load. */
    var refreshDisposable: Disposable? = null

    /** The pending tracking of the selected home tab. */
    var disposable: Disposable? = null

    private val refreshRelay: PublishRelay<Unit> = PublishRelay.create()

    fun refreshEvents(): Observable<Unit> = refreshRelay.hide()

    /** The year the summary shows: the main screen's selected year, this year before any is selected. */
    val year: String
        get() = homeViewModel.year.value ?: homeViewModel.yearStore.baseMonth.toString()

    /** The year picked in the card's spinner, as SpinnerItemSelectedListener hands it on. */
    val selectionLiveData = androidx.lifecycle.MutableLiveData<String>()

    /** The year the card's spinner shows. */
    val selection: String
        get() = binding.tabContent.userItem.spinner.selectedItem.toString()

    /** Loads the summary of [year] again. */
    fun reloadData() {
        homeViewModel.homeActionCreator.fetchYearData(year, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        binding.setFooterItem(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        childFragmentManager.addOnBackStackChangedListener(MainActivityCallback(this).also { callbackListener = it })
        // The container of the screens opened over the home pages (search and its results) shows
        // while its back stack holds one (the binding hides it unless scrollEnabled).
        binding.setScrollEnabled(childFragmentManager.backStackEntryCount > 0)
        childFragmentManager.addOnBackStackChangedListener(FragmentManager.OnBackStackChangedListener { binding.setScrollEnabled(childFragmentManager.backStackEntryCount > 0) }.also { scrollListener = it })
        binding.swipeRefresh.setOnRefreshListener { refreshRelay.accept(Unit) }
        binding.appBar.addOnOffsetChangedListener(AppBarOffsetListener(this))
        // Pulled down: the year's summary and home tabs load again, and each tab page's list from its first page.
        refreshEvents().subscribe {
            homeViewModel.refreshRequested.accept(true)
            binding.swipeRefresh.isRefreshing = false
            reloadData()
            childFragmentManager.fragments.filterIsInstance<app.home.ui.WebTabFragment>().forEach { it.reload() }
        }.addTo(disposables)
        // The card's year spinner: the years the app covers (DayNumbers), this year first; a year
        // picked (SpinnerItemSelectedListener) becomes the main screen's year, whose summary loads.
        binding.tabContent.userItem.spinner.apply {
            adapter = android.widget.ArrayAdapter(context, android.R.layout.simple_spinner_item, homeViewModel.yearStore.listDays().reversed().map { "$it" })
                .apply { setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item) }
            onItemSelectedListener = SpinnerItemSelectedListener(this@DeductionSummary)
        }
        selectionLiveData.observe(viewLifecycleOwner) { homeViewModel.setYear(it) }
        // The year's summary and the home tabs (home/index) load once the main screen has its year,
        // and again when the year changes; coming back to home from another tab loads them again
        // (ContributionYearLambda kind 0, which MainActivity.onCancelled readies by clearing its flags).
        homeViewModel.year.distinctUntilChanged()
            .subscribe { homeViewModel.homeActionCreator.fetchYearData(it, false) }
            .addTo(disposables)
        homeViewModel.homeReturnEvent.observeOnMain()
            .subscribe { ContributionYearLambda(this, 0).invoke(it) }
            .addTo(disposables)
        combinedVisible.filter { it }.subscribe { followSignIn() }.addTo(disposables)
        // The store's reset (a logout's, StateResetHandler kind 0) empties the tabs and the summary: they load again.
        homeViewModel.appStore.resultSignal().subscribe { reloadData() }.addTo(disposables)
        // The summary card: the login card for a signed-out user, else the loaded detail's cells.
        homeViewModel.homeDetail.observeOnMain()
            .subscribe { showDetail(it.toNullable()) }
            .addTo(disposables)
        // The home banner from the store (its content in the banner web view, ActionInvoker kind 2).
        homeViewModel.specialDateState.observeOnMain()
            .subscribe { app.callbacks6.ActionInvoker(2, this).invoke(it) }
            .addTo(disposables)
        // A notice of a home tab's page (the main screen's EXTRA_GO_BACK_TO_HOME_TAB_WITH_ID): the pages turn to that tab.
        homeViewModel.badgeCount.observeOnMain()
            .subscribe { tabId -> tabAdapter?.let { a -> a.tabs.indexOfFirst { it.tabId == tabId }.takeIf { it >= 0 }
                ?.let { binding.pager.currentItem = binding.pager.currentItem - a.toTabIndex(binding.pager.currentItem) + it } } }
            .addTo(disposables)
        viewModel.tabsSubject.subscribe { tabs ->
            val adapter = tabAdapter ?: HomeTabPagerAdapter(requireContext(), childFragmentManager).also {
                tabAdapter = it
                it.tabs = tabs
                binding.pager.adapter = it
                binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        HomeDispatchFunction(0, this@DeductionSummary).invoke(it.toTabIndex(position))
                    }
                })
                binding.loopTabs.setUpWithAdapter(PeltaFenAdapter(requireContext(), binding.pager, binding.loopTabs))
            }
            adapter.needsRefresh = adapter.tabs != tabs
            adapter.tabs = tabs
            adapter.notifyDataSetChanged()
            // The pages loop (NonLazyPagerAdapter): the first tabs open at the middle round, as openLinkedPage goes
            // back to it, so a swipe back from the first tab finds the last
            if (binding.pager.currentItem < tabs.size) binding.pager.setCurrentItem(adapter.count / 2 + binding.pager.currentItem, false)
            // The tab strip counts the pager's pages: it follows each list too (it was set up
            // when the first, still empty, list came)
            binding.loopTabs.adapter?.notifyDataSetChanged()
            adapter.needsRefresh = false
            isReady.accept(true)
        }.addTo(disposables)
    }

    /**
     * Fills the summary card from the home detail: a signed-out user gets the login card, a signed-in
     * one (enabled: the binding hides the card and shows the flipper) the status cells (loading until the detail is in) and the balance, under the
     * names the card's binding reads them (header: donated against the deduction limit, banner:
     * gifts received, side menu: one-stop applications, toolbar: reviews, page url: the name).
     */
    fun showDetail(detail: HomeDetailInterface?) {
        signedIn = Preference.hasAppToken
        binding.setEnabled(signedIn)
        binding.setRefreshEnabled(detail == null)
        if (detail != null) {
            val context = requireContext()
            binding.setHeaderItem(ContributeItem(detail.deduction.deductionLimit, detail.deduction.orderPriceTotal, context))
            binding.setBannerItem(ReceiveItem(detail.contribution.donationDenom, detail.contribution.donationNumer, context))
            binding.setSideMenuItem(RequestItem(detail.todo.oneStop.oneStopDenom, detail.todo.oneStop.oneStopNumer, context))
            binding.setToolbarItem(ReviewItem(detail.review.reviewDenom, detail.review.reviewNumer, context))
            binding.setPageUrl(detail.customerName)
        }
    }

    /**
     * Asks Rtoaster for the home banner (element rtoaster_home_banner, tracked at the home's URL)
     * on every start, through the home action creator's recommendation client, and dispatches it
     * as the home's banner state. A banner that cannot be had is left out.
     */
    override fun onStart() {
        super.onStart()
        val creator = homeViewModel.homeActionCreator
        val location = getString(R.string.base_url)
        creator.client.create2(listOf("rtoaster_home_banner"), location)
            .subscribeOn(Schedulers.io())
            .map { BannerConstructor(BannerItem(BannerType.HOME_BANNER, it.firstOrNull()?.content ?: "", it.firstOrNull()?.sessionId ?: "", location)) }
            .subscribe({ creator.dispatcher.dispatch(it) }, { })
            .addTo(disposables)
    }

    /** Whether the card was last set for a signed-in user. */
    private var signedIn = Preference.hasAppToken

    /**
     * Home back in front (the main screen resumed, or its tab shown again) signed in or out otherwise
     * than the card shows (the login screen, a page that logged out): the card follows, the login
     * card once signed out, and the year's summary loads again.
     */
    private fun followSignIn() {
        if (signedIn != Preference.hasAppToken) {
            signedIn = Preference.hasAppToken
            binding.setEnabled(signedIn)
            reloadData()
        }
    }

    /** Logs the home tab the user stayed on. */
    fun trackStayingHomeTab(index: Int) {
        firebaseAnalyticsDispatcher.trackHomeTabSelected(index)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        callbackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        callbackListener = null
        scrollListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        scrollListener = null
        disposables.clear()
        disposable?.dispose()
        refreshDisposable?.dispose()
        refreshDisposable = null
        tabAdapter = null
        isReady.accept(false)
    }

    /** Puts a screen over the home pages, on the child back stack. */
    fun addChildFragment(fragment: BaseFragment) {
        childFragmentManager.beginTransaction()
            .add(binding.container.id, fragment)
            .addToBackStack(null)
            .commit()
    }

    /** Shows or hides the banner section over the pages. */
    fun setContentVisible(visible: Boolean) {
        binding.setVisible(visible)
    }

    /** Collapses the summary so the home pages show, from the first tab. */
    fun openLinkedPage() {
        binding.appBar.setExpanded(false, true)
        tabAdapter?.let { binding.pager.setCurrentItem(it.count / 2, true) }
    }

    override fun setListener(state: ReturnTaskState) {
        ActionDispatcher(4, this).invoke(state)
    }

    /** A summary status cell's tap: its task state, as [setListener] takes it. */
    fun performAction(state: ReturnTaskState) = setListener(state)

    override fun onSign(i: Int) {
        (activity as? app.callbacks5.SignListener)?.onSign(i)
    }
}
