/*
 * Hosts one multi-list home tab. It reads the tab from its arguments and feeds it to a
 * HomeViewModel presenter. It then shows either a child WebViewFragment in the default container
 * or a product recycler list backed by HomeProductListViewModel. The Rx subscriptions made in
 * onCreate go into the fragment's disposables. Through them, the chosen child tab drives the
 * product list and the stored layout type drives the row layout. The view binding exists only
 * between onCreateView and onDestroyView. Reload and scroll-to-top go to the web view when one is
 * present, and otherwise to the list.
 */
package app.ui.home

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.callbacks4.MultiActionFunction
import app.analytics2.FirebaseAnalyticsDispatcher as FragmentFactoryBuilder
import app.callbacks6.RefreshPredicate
import app.callbacks6.ResultMapper
import app.calendar.listeners.VisibleActionHandler
import app.dialog.BackHandler
import app.dialog.FavoriteViewModel
import app.dialog.NamedItemListener
import app.dialog.ToggleListener
import app.filter.VisibleStateFunction
import app.home.ui.HomeProductListViewModel
import app.productlist.ProductListAdapter
import app.viewmodel2.ViewModelFactory
import app.databinding.FragmentHostBinding2
import app.databinding.WebRecyclerBinding
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import jp.telrelia.app.R
import jp.telrelia.app.model.home.HomeTab
import jp.telrelia.app.model.product.ProductListLayoutType
import jp.telrelia.app.ui.webview.WebViewFragment
import app.mapper.RxObservables
import app.callbacks5.HomeCallback
import app.callbacks5.RegistrationCallback
import io.reactivex.rxkotlin.Observables
import jp.telrelia.app.model.home.HomeChildTab

class HomeFragment : HiltBaseFragment(), NamedItemListener, ToggleListener, BackHandler {
    var binding: FragmentHostBinding2? = null
    var popupWindow: PopupWindow? = null
    /**
     * Holds the product list adapter, built once at construction with the inherited disposables
     * and this fragment, and exposed as adapter.
     */
    private val compositeDisposable = ProductListAdapter(disposables, this)
    lateinit var fragmentFactoryBuilder: FragmentFactoryBuilder
    val firebaseAnalyticsDispatcher: FragmentFactoryBuilder get() = fragmentFactoryBuilder
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Built on first access by ViewModelFactoryProvider case 0, so viewModelFactory must be set
     * before presenter is first read.
     */
    private val presenterLazy: Lazy<Any> = lazy(ViewModelFactoryProvider(0, this))
    lateinit var homeTab: HomeTab.MultiList

    /**
     * Built on first access by ViewModelInitializer case 0, from this fragment's view model store;
     * it also needs viewModelFactory to be set.
     */
    private val listViewModelLazy: Lazy<Any> = lazy(ViewModelInitializer(0, this))

    override val store: FavoriteViewModel by viewModels()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupWebView()
        observeProductItems()
        observeCellItems()
    }

    override val tab: HomeTab get() = homeTab

    /**
     * 再読み込み
     */
    override fun reload() {
        // When a child web view is present it takes the reload and the list is left alone;
        // otherwise the list reloads from its first page.
        findWebViewFragment()?.let {
            it.reload()
            return
        }
        viewModel.loadFirstPage()
    }

    /**
     * 先頭へスクロール
     */
    override fun scrollToTop() {
        findWebViewFragment()?.let {
            it.scrollToTop()
            return
        }
        // Without a web view the list scrolls smoothly to row 0; when there is no binding because
        // the view is destroyed, nothing happens.
        binding
            ?.tabsView
            ?.recyclerView
            ?.smoothScrollToPosition(0)
    }

    override val recyclerBinding: WebRecyclerBinding? get() = binding?.tabsView
    override val viewModel: HomeProductListViewModel
        get() = listViewModelLazy.value as HomeProductListViewModel
    override val adapter: ProductListAdapter
        get() = compositeDisposable

    val presenter: HomeViewModel
        get() = presenterLazy.value as HomeViewModel
    fun findWebViewFragment(): WebViewFragment? =
        childFragmentManager.findFragmentById(R.id.default_fragment) as? WebViewFragment
    fun homeViewModel(): HomeViewModel = presenter
    fun currentWebViewFragment(): WebViewFragment? = findWebViewFragment()
    val lifecycleEvents get() = lifecycleSubject
    fun <T> lifecycleTransformer() = bindUntilEvent<T>()
    /** Set once a child tab has been chosen on this tab. */
    var tabSelected = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // homeTab is required: missing arguments, a missing entry or a tab that is not MultiList
        // all throw IllegalArgumentException.
        arguments?.let { args ->
            val homeTab: HomeTab.MultiList? =
                if (Build.VERSION.SDK_INT >= 33) {
                    // From API 33 the tab is read through FragmentArgs; below that, it is read
                    // through getSerializable under the key homeTab.
                    FragmentArgs.getHomeTab(args) as? HomeTab.MultiList
                } else {
                    args.getSerializable("homeTab") as? HomeTab.MultiList
                }
            val extras = homeTab
            if (extras != null) {
                this.homeTab = extras
            } else {
                throw IllegalArgumentException("homeTab is required")
            }
        } ?: throw IllegalArgumentException("homeTab is required")

        // Publishes the tab, so that multiListSubject.value, which the child tab click handler and
        // setProductListLayout read, holds it.
        presenter.multiListSubject.accept(this.homeTab)

        // Handle only the first matching emission
        combinedVisible
            .filter(RefreshPredicate(2, ResultMapper(2)))
            .take(1)
            .subscribeBy(onNext = VisibleActionHandler(2, this))
            .addTo(disposables)
        // Each visible-state emission that passes VisibleStateFunction(2) is handled on the main
        // thread by MultiActionFunction kind 3.
        RxObservables.observeOnMain(
            combinedVisible
        ).filter(VisibleStateFunction(2))
            .subscribeBy(onNext = MultiActionFunction(3, this)::invoke)
            .addTo(disposables)

        // The child tab on show (stored choice, else the default): HomeCallback kind 1 selects a
        // list child tab, whose products the list then shows, loading them anew once a child tab
        // had already been shown here.
        Observables.combineLatest(presenter.multiListSubject, presenter.childTabSubject)
            .distinctUntilChanged()
            .subscribeBy(onNext = HomeCallback(1, this)::invoke)
            .addTo(disposables)
        // Passes the tab and child tab to the list view model, and a child tab that is not a List
        // becomes null. The first page is reloaded only once tabSelected is true.
        presenter.selectedTab
            .subscribeBy(onNext = { (tab, childTab) ->
                viewModel.tabRelay.accept(Pair(tab, childTab as? HomeChildTab.List))
                if (tabSelected) viewModel.loadFirstPage()
            })
            .addTo(disposables)
        // The tab's layout type, stored or picked in the layout popup, lays out the product rows.
        RxObservables.observeOnMain(presenter.layoutTypeSubject)
            .subscribeBy(onNext = RegistrationCallback(2, this)::invoke)
            .addTo(disposables)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val n0: FragmentHostBinding2 =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_home_tab_multi_list,
                container,
                false,
            )
        // The layout gets this fragment and the presenter, and the nested tabsView gets the list
        // view model; both use the view lifecycle.
        n0.setShopListModel(this)
        n0.setProductModel(presenter)
        n0.lifecycleOwner = viewLifecycleOwner
        val viewModel1 = viewModel
        n0.tabsView.setViewModel(viewModel1)
        n0.tabsView.lifecycleOwner = viewLifecycleOwner
        binding = n0
        return n0.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the view references, so code that uses binding must handle
        // null after this.
        binding = null
    }

    /**
     * recycler view のレイアウトを変更する
     */
    fun setProductListLayout(layoutType: ProductListLayoutType) {
        // Closes the layout popup first, and then does nothing more when the presenter has no
        // current tab.
        popupWindow?.dismiss()

        presenter.let {
            val current = it.multiListSubject
                .value ?: return@let
            val parentTabId = current.tabId
            val layoutType1 = layoutType

            val repo = it.repository
            // The choice is stored for the parent tab before the repository applies it.
            repo.dataStore.setLayoutType(parentTabId, layoutType1)
            repo.updateLayoutType(parentTabId, layoutType1)
        }
    }
}

/** The tab's product list layout as the layout popup sets it: the choice goes through [HomeFragment.setProductListLayout]. */
var HomeFragment.productListLayout: ProductListLayoutType?
    get() = presenter.layoutTypeSubject.value
    set(value) {
        // Setting null leaves the layout unchanged.
        value?.let(::setProductListLayout)
    }
