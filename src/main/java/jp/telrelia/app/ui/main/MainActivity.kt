/*
 * Hosts a bottom-navigation pager whose pages come from MainTab.items, and routes launch and
 * re-launch intents to a tab, a nested fragment or another activity. onCreate builds both view
 * models, applies the color pattern theme, and wires Rx streams for badge text, login prompts and
 * tab selection into one CompositeDisposable, which onDestroy disposes. It then sets up the pager
 * and navigation bar before handling the launching intent. onNewIntent stores the new intent,
 * applies its go-back extras and reuses the same search, delivery-calendar and deep-link handlers.
 * Fragments reach back through onSelected, onCancelled, onSign and refresh to push or pop children
 * of the home page and to show or hide the toolbar and bottom bar.
 */
package jp.telrelia.app.ui.main

import app.analytics2.FirebaseAnalyticsDispatcher
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.dialog.BaseActivity
import app.dialog.BaseFragment
import app.dialog.ResultCallback
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem
import app.databinding.NavigationBinding
import app.viewmodel2.ViewModelFactory
import app.donation.DonationHistoryFragment
import app.mapper.getSerializableExtraCompat
import app.mapper.observeOnMain
import app.mapper.openUrl
import fragmentutil.getSwitcherFragment
import fragmentutil.skipEntries
import app.functions.DeductionSummary
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import jp.telrelia.app.R
import jp.telrelia.app.model.DeepLinkType
import jp.telrelia.app.model.home.HomeTab
import jp.telrelia.app.model.search.condition.SearchCondition
import jp.telrelia.app.ui.login.LoginActivity
import jp.telrelia.app.ui.main.manage.ManageFragment
import jp.telrelia.app.ui.zennero.ZenneRoActivity
import jp.telrelia.app.util.Preference
import logging.Logger
import app.callbacks5.ActionClickListener
import app.callbacks5.BaseInjectActivity
import app.callbacks5.BottomNavListener
import app.callbacks5.ClickAction
import app.callbacks5.DispatchingClickListener
import app.callbacks5.HomeViewModel
import app.callbacks5.MainPageChangeListener
import app.callbacks5.MainPagerAdapter
import app.callbacks5.NotificationButtonListener
import app.callbacks5.Refreshable
import app.callbacks5.SignListener
import app.callbacks5.SignListener.SignBoxer as ScrollState
import app.callbacks5.SpecialDateViewModel
import app.review.ReviewTabsFragment
import app.callbacks6.SearchFragment
import app.search.ui.SearchResultFragment
import app.ui.atokara.SettingsFragment
import store.ThemeAction
import ui.binding.BindingAdapters
import app.home.webview.HomeWebViewFragment

class MainActivity :
    BaseInjectActivity(),
    BaseActivity.Navigator,
    ResultCallback,
    Refreshable,
    SignListener {

    /**
     * Must be set before onCreate uses it to build both view models; as a lateinit it throws if
     * read earlier.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analyticsTracker: FirebaseAnalyticsDispatcher

    /**
     * Assigned in onCreate, so every handler that touches viewModel, including handleDeepLink and
     * onCancelled, has to run after that.
     */
    lateinit var viewModel: HomeViewModel
    /**
     * Supplies the active color pattern that onCreate applies with setTheme before the layout is
     * first inflated.
     */
    lateinit var specialDateConfigViewModel: SpecialDateViewModel
    /**
     * setContentView is deferred until binding is first read, which in onCreate happens after
     * setTheme, so the inflated views pick up the chosen theme.
     */
    private val bindingLazy = lazy {
        DataBindingUtil.setContentView<NavigationBinding>(this, R.layout.activity_main)
    }
    /**
     * Holds only this activity's own subscriptions and is disposed once in onDestroy;
     * subscriptions made in onSelected go into the home fragment's disposables instead.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * The order of its items list defines the page indices, so setTab and the badge position both
     * look up positions with items.indexOf.
     */
    private val pagerAdapter = MainPagerAdapter(
        this,
        supportFragmentManager,
        MainTab.items
    )

    /**
     * Adds fragment as a child of the home page once that page's isReady stream emits true.
     * take(1) makes this fire at most once per call, and bindToLifecycle ties it to the home
     * fragment. The disposable is stored in the home fragment's disposables. If there is no home
     * page, nothing happens. The fragment argument must be a BaseFragment because the cast is
     * unchecked.
     */
    override fun onSelected(fragment: Fragment) {
        val pf = this.getHomeFragment() ?: return
        val observable = pf.isReady
            .filter { it }
            .take(1)
        val sub = observable.observeOnMain().compose(pf.bindToLifecycle<Boolean>())
        val baseFragment = fragment as BaseFragment
        val disp = sub.subscribe { pf.addChildFragment(baseFragment) }
        disp.addTo(pf.disposables)
    }

    /**
     * Pops one entry off the home page's child back stack. If the current intent carries a search
     * condition and one child entry remains, it resets the badge and year-selector flags and emits
     * homeReturnEvent.
     */
    override fun onCancelled() {
        val pf = this.getHomeFragment() ?: return
        val childFragmentManager = pf.childFragmentManager
        // popBackStack only enqueues the pop, so the count checked below may still include the
        // entry that was just popped.
        childFragmentManager.popBackStack()

        // onNewIntent replaces the intent through setIntent, so this branch holds for as long as
        // an intent with a search condition is the current one.
        if (intent.getSerializableExtraCompat(Launcher.EXTRA_GO_TO_SEARCH_PRODUCTS, SearchCondition::class.java) != null) {
            this.getHomeFragment()?.let { fragment ->
                val cfm = fragment.childFragmentManager
                if (cfm.backStackEntryCount == 1) {
                    viewModel.isBadgeLoaded = false
                    viewModel.isYearSelectorOpen = false
                    viewModel.homeReturnEvent.accept(Unit)
                }
            }
        }
    }

    /**
     * Returns empty text when badge is 0 or isReviewEnabled is true; otherwise it returns a capped
     * count. For example, 42 uses the normal format with 42, and 150 uses the max format with 99.
     * Any negative count takes the normal format.
     */
    fun getBadgeText(badge: Int, isReviewEnabled: Boolean): String = if (badge != 0 &&
        isReviewEnabled.not()
    ) {
        if (badge <= 99) {
            getString(R.string.main_activity_badge_text_format, *arrayOf(badge))
        } else {
            getString(R.string.main_activity_badge_max_text_format, *arrayOf(99))
        }
    } else {
        ""
    }

    /**
     * Acts only when the delivery-calendar flag is true. With an app token it switches to HISTORY
     * and opens ZenneRoActivity; without one it switches to HOME and opens the login screen. Both
     * branches first clear the home page's nested entries through skipEntries.
     */
    private fun handleDeliveryCalendarIntent(intent: Intent) {
        // The key is the same string as Launcher.EXTRA_GO_TO_DELIVERY_CALENDAR, and the value
        // lands in a variable named appToken.
        val appToken: Boolean = intent.getBooleanExtra("EXTRA_GO_TO_DELIVERY_CALENDAR", false)
        if (appToken) {
            if (Preference.hasAppToken) {
                setTab(MainTab.HISTORY)
                getHomeFragment()?.let { fragment ->
                    val cfm = fragment.childFragmentManager

                    cfm.skipEntries()
                }
                startActivity(Intent(this@MainActivity, ZenneRoActivity::class.java))
            } else {
                setTab(MainTab.HOME)
                getHomeFragment()?.let { fragment ->
                    val cfm = fragment.childFragmentManager

                    cfm.skipEntries()
                }
                startActivity(LoginActivity.createIntent(this))
            }
        }
    }

    /**
     * Dispatches on the deep-link subtype stored on the intent. A null intent, a missing extra or
     * any subtype not tested below does nothing.
     */
    private fun handleDeepLink(intent: Intent?) {
        intent?.getSerializableExtraCompat(Launcher.EXTRA_GO_BACK_FROM_DEEP_LINK, DeepLinkType::class.java)?.let { type ->
            if (type is DeepLinkType.Home) {
                val fromString: String? = intent.getStringExtra("from")
                // Only the exact from value donate_complete raises donateCompleteEvent; any other
                // value, or none, is ignored.
                if (fromString != null && fromString == "donate_complete") {
                    viewModel.donateCompleteEvent.accept(true)
                }
            } else if (type is DeepLinkType.MyPage) {
                val cfm = supportFragmentManager
                val pager = binding.bottomNavigationViewPager
                // Looks the settings page up by fixed index 4. If the result is not a
                // SettingsFragment, the MyPage request is forwarded to the view model instead of
                // being handled here.
                val settingFragment = cfm.getSwitcherFragment(pager, 4)
                if (settingFragment is SettingsFragment) {
                    setTab(MainTab.SETTINGS)
                    getHomeFragment()?.let { fragment ->
                        val cfm1 = fragment.childFragmentManager

                        cfm1.skipEntries()
                    }
                    // Both bars are hidden after the switch to the settings tab.
                    setToolbarVisible(false)
                    setBottomNavigationVisible(false)
                } else {
                    viewModel.deepLinkType.accept(DeepLinkType.MyPage)
                }
            } else if (type is DeepLinkType.CampaignList) {
                // A campaign deep link matches the first home WebView tab whose listUrl contains a
                // slash followed by the campaign path resource.
                val path: String = "/" + getString(R.string.url_campaign_path)
                // Reads the current home tab list. A missing value, or no WebView tab with a
                // matching URL, yields null, and the deep link is then forwarded to the view
                // model.
                val webTabId = viewModel.appStore.homeTabs().value?.toNullable()
                    ?.mapNotNull { it as? HomeTab.WebView }
                    ?.firstOrNull { it.listUrl.contains(path) }
                    ?.tabId
                if (webTabId != null) {
                    setTab(MainTab.HOME)
                    getHomeFragment()?.let { fragment ->
                        val cfm = fragment.childFragmentManager

                        cfm.skipEntries()

                        // Finds the matching tab's page position and reloads its web view if that
                        // page is a HomeWebViewFragment. instantiateItem returns the existing page
                        // at that position or creates one.
                        fragment.tabAdapter?.tabs?.let { tabs ->
                            val index = tabs.indexOfFirst { it.tabId == webTabId }
                            val tabFragment = fragment.tabAdapter
                                ?.instantiateItem(fragment.binding.pager, index) as Fragment?
                            (tabFragment as? HomeWebViewFragment)?.webViewFragment?.reload()
                        }
                        // Publishes the chosen tab id through badgeCount, which is the same relay
                        // onNewIntent uses for a tab id extra.
                        viewModel.badgeCount.accept(webTabId)
                    }
                } else {
                    viewModel.deepLinkType.accept(DeepLinkType.CampaignList)
                }
            } else if (type is DeepLinkType.External) {
                // If the URL extra is missing, the external link is not opened.
                intent.getStringExtra("EXTRA_GO_BACK_EXTERNAL_URL")?.let {
                    openUrl(this, it)
                }
            }
        }
    }

    /**
     * With a search condition extra, switches to HOME and queues two children on the home page: a
     * search screen, then a result screen that carries the condition under searchedCondition. Each
     * one waits separately on the home page's isReady through onSelected.
     */
    fun handleSearchProductsIntent(intent: Intent) {
        val searchCondition = intent.getSerializableExtraCompat(Launcher.EXTRA_GO_TO_SEARCH_PRODUCTS, SearchCondition::class.java)
        if (null != searchCondition) {
            setTab(MainTab.HOME)
            onSelected(SearchFragment(false))
            onSelected(SearchResultFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("searchedCondition", searchCondition)
                }
            })
        }
    }

    /**
     * Reading this the first time runs setContentView, so it must not happen before the theme is
     * set in onCreate.
     */
    val binding: NavigationBinding
        get() = bindingLazy.value

    /**
     * Treats page 0 as the home page and returns null when that page is not a DeductionSummary.
     */
    fun getHomeFragment(): DeductionSummary? {
        val fm = supportFragmentManager
        return fm.getSwitcherFragment(binding.bottomNavigationViewPager, 0) as? DeductionSummary
    }

    /**
     * Treats page 3 as the manage page and returns null when it is not a ManageFragment.
     */
    fun getManageFragment(): ManageFragment? {
        val fm = supportFragmentManager
        return fm.getSwitcherFragment(binding.bottomNavigationViewPager, 3) as? ManageFragment
    }

    /**
     * instantiateItem returns the page at the pager's current position and creates it if needed;
     * the cast assumes every page is a Fragment.
     */
    fun getCurrentFragment(): Fragment {
        val pager = binding.bottomNavigationViewPager
        val fragment = pagerAdapter.instantiateItem(
            pager,
            pager.currentItem
        )
        return fragment as Fragment
    }

    fun setBottomNavigationVisible(isVisible: Boolean) {
        BindingAdapters.setViewVisible(binding.bottomNavigation, isVisible)
    }

    /**
     * Acts only when the current page is one of the listed page types or has a search child.
     * ScrollState.toBoolean turns the Int into a Boolean or null, and null changes nothing. With a
     * search child only the bottom bar follows the value; otherwise the toolbar and the bottom bar
     * both do.
     */
    override fun onSign(isVisible: Int) {
        val fragment = getCurrentFragment()
        // mobile is true when any child of the current page is a search or search-result screen.
        val mobile = fragment.childFragmentManager
            .fragments
            .any { it is SearchFragment || it is SearchResultFragment }

        if (fragment is DeductionSummary || fragment is ReviewTabsFragment || fragment is DonationHistoryFragment || fragment is ManageFragment || mobile) {
            val isVisibleBoolean = ScrollState.toBoolean(isVisible)
            if (null != isVisibleBoolean) {
                if (mobile.not()) {
                    setToolbarVisible(isVisibleBoolean)
                    setBottomNavigationVisible(isVisibleBoolean)
                } else {
                    setBottomNavigationVisible(isVisibleBoolean)
                }
            }
        }
    }

    /** [isVisible] true hides the toolbar (collapsed to 1 pixel and gone), false shows it at the action bar's height. */
    fun setToolbarVisible(isVisible: Boolean) {
        // The height is changed on the existing params, and the params are then assigned back so
        // the new height takes effect.
        val layoutParams = binding.includeBar.root.layoutParams
        layoutParams.height = if (isVisible) {
            1
        } else {
            // Reads the theme's actionBarSize in pixels, falling back to 0 when the attribute is
            // not set.
            theme.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
                .getDimension(0, 0f).toInt()
        }
        binding.includeBar.root.layoutParams = layoutParams
        BindingAdapters.setViewVisible(binding.includeBar.root, isVisible)
    }

    fun selectTab(tab: MainTab) = setTab(tab)

    /** The color the theme gives [attr]. */
    private fun resolveColor(attr: Int): Int = TypedValue().also { theme.resolveAttribute(attr, it, true) }.data

    /**
     * Switches pages without animation. The index comes from the adapter's items, so it matches
     * the pager's page order.
     */
    fun setTab(tab: MainTab) {
        binding.bottomNavigationViewPager.setCurrentItem(pagerAdapter.items.indexOf(tab), false)
    }

    /**
     * If a search panel is open and its suggestion list is visible, the back press only hides the
     * suggestions. Otherwise the deepest nested back stack under the current page is popped.
     * Default back handling runs only when nothing under the current page has back-stack entries.
     */
    override fun onBackPressed() {
        // Finds the home page among the activity-level fragments by type, not by pager index as
        // getHomeFragment does.
        val homeFragment = supportFragmentManager.fragments.isNotEmpty().let {
            if (it) {
                supportFragmentManager.fragments.firstOrNull { it is DeductionSummary }
            } else {
                null
            }
        }

        val isTrue = homeFragment?.childFragmentManager?.fragments?.isNotEmpty() ?: false
        val searchFragment = if (isTrue) {
            (homeFragment?.childFragmentManager?.fragments?.firstOrNull { it is SearchFragment } as? SearchFragment)
                ?.takeIf { it.isPanelOpen() }
        } else {
            null
        }
        if (searchFragment != null && searchFragment.binding.suggestRecyclerView.visibility == View.VISIBLE) {
            searchFragment.hideSuggestions()
        } else {
            val currentFragment = getCurrentFragment()
            val fragmentManager = currentFragment.childFragmentManager
            if (!popBackStackRecursive(fragmentManager)) {
                super.onBackPressed()
            }
        }
    }

    /**
     * Returns false when this manager has no back-stack entries. Otherwise it recurses into the
     * last fragment's child manager first and pops this level only if the child had nothing to
     * pop; either way it returns true. For example, if a page has one entry and the top child also
     * has one, only the child pops.
     */
    private fun popBackStackRecursive(fragmentManager: FragmentManager): Boolean {
        val fragment = if (fragmentManager.getBackStackEntryCount() > 0) {
            // The last fragment in the manager's list is treated as the top of the stack.
            fragmentManager.getFragments().lastOrNull()
        } else {
            null
        }
        if (fragment == null) {
            return false
        }
        val childFragmentManager2 = fragment.getChildFragmentManager()
        if (!popBackStackRecursive(childFragmentManager2)) {
            fragmentManager.popBackStack()
        }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both view models come from the same factory and are scoped to this activity.
        viewModel = ViewModelProvider(this, viewModelFactory).get(HomeViewModel::class.java)
        specialDateConfigViewModel = ViewModelProvider(this, viewModelFactory).get(SpecialDateViewModel::class.java)
        // The pattern is applied with setTheme before the first binding access, so the layout and
        // resolveColor use it. The same pattern is also dispatched to the theme store.
        val colorPattern = specialDateConfigViewModel.getActiveColorPattern()
        setTheme(colorPattern.themeRes)
        specialDateConfigViewModel.themeActionCreator.dispatcher
            .dispatch(ThemeAction.UpdateColorPattern(colorPattern))

        // Badge text is recomputed whenever the year, badge result, refresh request or one-stop
        // mode emits, but only after all four have emitted at least once. The year and refresh
        // values serve only as triggers. The onestop count, 0 when absent, goes on the MANAGE
        // item. It is visible only while one-stop mode is selected, because the second argument is
        // the negation of that flag and true yields empty text.
        val combinedLatestObservable = Observables.combineLatest(
            viewModel.year,
            viewModel.badgeResult,
            viewModel.refreshRequested,
            viewModel.oneStopMode
        ) { _, badgeResult, _, oneStopMode -> Pair(badgeResult, oneStopMode) }
        combinedLatestObservable.observeOnMain()
            .subscribe { (badgeResult, oneStopMode) ->
                binding.bottomNavigation.setNotification(
                    getBadgeText(badgeResult.toNullable()?.onestop ?: 0, !oneStopMode.isOneStopModeSelected),
                    pagerAdapter.items.indexOf(MainTab.MANAGE)
                )
            }
            .addTo(disposables)

        // Only the first login-required signal opens the login screen.
        viewModel.loginRequired
            .take(1)
            .observeOnMain()
            .subscribe { startActivity(LoginActivity.createIntent(this)) }
            .addTo(disposables)

        // hide() exposes only the stream side, so this subscription cannot push values into
        // tabSelectEvent.
        viewModel.tabSelectEvent
            .hide()
            .observeOnMain()
            .subscribe(::setTab)
            .addTo(disposables)

        binding.apply {
            bottomNavigationViewPager.addOnPageChangeListener(MainPageChangeListener(this@MainActivity))
            bottomNavigationViewPager.adapter = pagerAdapter
            // Setting the limit to the item count keeps every created page alive off screen, which
            // the fixed-index page lookups depend on.
            bottomNavigationViewPager.offscreenPageLimit = pagerAdapter.items.size
            bottomNavigation.titleState = AHBottomNavigation.TitleState.ALWAYS_SHOW
            bottomNavigation.defaultBackgroundColor = resolveColor(R.attr.themeNavigationBarBackgroundColor)
            bottomNavigation.setForceTint(false)
            bottomNavigation.setNotificationBackgroundColor(resolveColor(R.attr.themeNavigationBarNotificationBackgroundColor))
            bottomNavigation.setNotificationTextColor(resolveColor(R.attr.themeNavigationBarNotificationTextColor))

            // Each tab icon is a theme attribute resolved to a drawable resource id, so the icons
            // follow the applied color pattern.
            val bottomNavigationItems = pagerAdapter.items.map {
                val label = getString(it.titleRes)
                val typedValue = TypedValue()
                theme.resolveAttribute(it.iconAttr, typedValue, true)
                AHBottomNavigationItem(label, typedValue.resourceId)
            }

            // Logs a warning above five items but still adds them all
            bottomNavigation.addItems(bottomNavigationItems)
            bottomNavigation.setOnTabSelectedListener(BottomNavListener(bottomNavigation, this@MainActivity))
            includeBar.iconView.setOnClickListener(DispatchingClickListener(0, this@MainActivity))
            includeBar.firstBadge.setOnClickListener(ActionClickListener(0, this@MainActivity))
            includeBar.dividerView.setOnClickListener(ClickAction(0, this@MainActivity))
            includeBar.secondBadge.setOnClickListener(NotificationButtonListener(this@MainActivity))
        }

        // Seeds the year stream with baseMonth as a string, which supplies the first year value
        // for the combined badge stream.
        viewModel.setYear(viewModel.yearStore.baseMonth.toString())

        // Asks for notification permission only on API 33 or later, and only when the dialog
        // preference is unset, the launch is not from the tutorial and the permission is not
        // granted. The preference is set before the request, so this path never asks a second
        // time.
        if (!Preference.isNotificationDialogShown && Build.VERSION.SDK_INT >= 33 && !intent.getBooleanExtra("from_tutorial", false) && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
            Preference.isNotificationDialogShown = true
            requestPermissions(arrayOf("android.permission.POST_NOTIFICATIONS"), 112)
        }

        // At launch only the delivery-calendar and deep-link extras are handled; search extras are
        // handled only in onNewIntent.
        this.handleDeliveryCalendarIntent(intent)
        handleDeepLink(intent)

        // The one-stop agent load runs only for an intent with a notice bundle and only while the
        // preference is set; the preference is then cleared so the load runs once.
        if (intent.getBundleExtra("noticeBundleData") != null && Preference.isOpenOneStopAgent) {
            viewModel.mainActionCreator.loadAndDispatch()
            Preference.isOpenOneStopAgent = false
        }
    }

    /**
     * Disposes every subscription that onCreate added.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        if (null == intent) {
            return
        }
        setIntent(intent)
        val goBackToHome: Boolean = intent.getBooleanExtra("EXTRA_GO_BACK_TO_HOME", false)
        val goBackToReview: Boolean = intent.getBooleanExtra("EXTRA_GO_BACK_TO_REVIEW", false)
        val goBackToHistory: Boolean = intent.getBooleanExtra("EXTRA_GO_BACK_TO_HISTORY", false)
        val goBackToTodo: Boolean = intent.getBooleanExtra("EXTRA_GO_BACK_TO_TODO", false)
        val goBackToSetting: Boolean = intent.getBooleanExtra("EXTRA_GO_BACK_TO_SETTING", false)
        // Integer.MIN_VALUE marks an absent tab id; any other value, even a negative one, counts
        // as present.
        val tabId: Int = intent.getIntExtra("EXTRA_GO_BACK_TO_HOME_TAB_WITH_ID", Integer.MIN_VALUE)
        val goDonationYear: String? = intent.getStringExtra("EXTRA_GO_TO_DONATION_CERTIFICATE_FOR_YEAR")
        val goBackWithUpdatingBadgeYear: String? = intent.getStringExtra("EXTRA_GO_BACK_WITH_UPDATING_BADGE")

        // Refetches badge data for the given year, regardless of which tab is chosen below.
        if (goBackWithUpdatingBadgeYear != null) {
            viewModel.isBadgeLoaded = true
            viewModel.badgeActionCreator.fetchYear(goBackWithUpdatingBadgeYear, false)
        }

        if (goBackToHome || tabId > Integer.MIN_VALUE) {
            setTab(MainTab.HOME)

            getHomeFragment()?.let { fragment ->
                val cfm1 = fragment.childFragmentManager

                cfm1.skipEntries()
            }

            if (tabId > Integer.MIN_VALUE) {
                viewModel.badgeCount.accept(tabId)
            }
        } else if (goBackToReview) {
            setTab(MainTab.REVIEW)
            getHomeFragment()?.let { fragment ->
                val cfm2 = fragment.childFragmentManager

                cfm2.skipEntries()
            }
        } else if (goBackToHistory) {
            setTab(MainTab.HISTORY)
            getHomeFragment()?.let { fragment ->
                val cfm3 = fragment.childFragmentManager

                cfm3.skipEntries()
            }
        } else if (goBackToTodo || goDonationYear != null) {
            this.setTab(MainTab.MANAGE)
            getHomeFragment()?.let { fragment ->
                val cfm4 = fragment.childFragmentManager

                cfm4.skipEntries()
            }
            if (goBackToTodo) {
                getManageFragment()?.let { fragment ->
                    val cfm5 = fragment.childFragmentManager
                    cfm5.skipEntries()
                }
            }

            if (goDonationYear != null) {
                viewModel.badgeActionCreator.fetchYear(goDonationYear, false)
                viewModel.setYear(goDonationYear)
            }
        } else if (goBackToSetting) {
            setTab(MainTab.SETTINGS)
            getHomeFragment()?.let { fragment ->
                val cfm6 = fragment.childFragmentManager

                cfm6.skipEntries()
            }
        }
        this.handleSearchProductsIntent(intent)
        this.handleDeliveryCalendarIntent(intent)
        this.handleDeepLink(intent)
    }

    /**
     * Hides the bottom bar, and also the toolbar unless a search screen is a child of the current
     * page. childFragmentManager throws IllegalStateException when the page has no host; in that
     * case the error is logged and neither bar changes.
     */
    override fun refresh() {
        val fragment = getCurrentFragment()
        var mobileFragment: Fragment? = null
        try {
            mobileFragment = fragment.childFragmentManager.fragments.firstOrNull { it is SearchFragment || it is SearchResultFragment }
        } catch (e: IllegalStateException) {
            Logger.warn(e.toString())
            return
        }

        if (null != mobileFragment) {
            setBottomNavigationVisible(false)
        } else {
            setToolbarVisible(false)
            setBottomNavigationVisible(false)
        }
    }

    /**
     * Extra keys and intent builders for starting this activity. The handlers above read several
     * of these keys through literal strings with the same text.
     */
    object Launcher {
        const val EXTRA_GO_BACK_TO_HOME_TAB_WITH_ID: String = "EXTRA_GO_BACK_TO_HOME_TAB_WITH_ID"
        const val EXTRA_GO_BACK_EXTERNAL_URL: String = "EXTRA_GO_BACK_EXTERNAL_URL"
        const val EXTRA_GO_BACK_FROM_DEEP_LINK: String = "EXTRA_GO_BACK_FROM_DEEP_LINK"
        const val EXTRA_GO_BACK_WITH_UPDATING_BADGE: String = "EXTRA_GO_BACK_WITH_UPDATING_BADGE"
        const val EXTRA_GO_TO_DONATION_CERTIFICATE_FOR_YEAR: String = "EXTRA_GO_TO_DONATION_CERTIFICATE_FOR_YEAR"
        const val EXTRA_GO_TO_SEARCH_PRODUCTS: String = "EXTRA_GO_TO_SEARCH_PRODUCTS"
        const val EXTRA_GO_TO_DELIVERY_CALENDAR: String = "EXTRA_GO_TO_DELIVERY_CALENDAR"

        fun newIntent(context: Context): Intent {
            // Both builders below start from this intent, so they carry the same flags.
            return Intent(context, MainActivity::class.java).addFlags(603979776).addFlags(268435456)
        }

        @JvmStatic
        fun newIntentWithFlag(context: Context, extraTag: String): Intent {
            return newIntent(context).putExtra(extraTag, true)
        }

        /**
         * type is stored under EXTRA_GO_BACK_FROM_DEEP_LINK, the key that handleDeepLink reads
         * back on launch and in onNewIntent.
         */
        fun newDeepLinkIntent(context: BaseActivity, type: DeepLinkType?): Intent {
            return newIntent(context).putExtra(EXTRA_GO_BACK_FROM_DEEP_LINK, type)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
