/*
 * Shows one multi-list home tab. Its tab data and layout type load when visibility passes
 * VisibilityPredicate, and tab, child-tab and layout-type streams from HomeTabMultiListViewModel
 * drive the screen through observer classes. The view binding exists only between onCreateView and
 * onDestroyView, so callbacks reach views through safe calls and do nothing without a view. Reload
 * and scroll-to-top go to an embedded WebViewFragment when one is in webViewContainer, and
 * otherwise to the product list. Two popups let the user pick a list layout, which is saved per
 * tab, or a child tab.
 */
package jp.telrelia.app.ui.main.home.tab.multilist

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.PopupWindow
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.trello.rxlifecycle2.RxLifecycle
import com.trello.rxlifecycle2.android.FragmentEvent
import com.zalnevex.autobundle.AutoBundle
import com.zalnevex.autobundle.AutoBundleField
import databinding.FragmentHomeTabMultiListBinding
import databinding.LayoutProductListBinding
import databinding.ViewProductListLayoutSelectionBinding
import app.viewmodel2.ViewModelFactory
import filters.SelectionPredicates
import hometab.ChildTabClickListener
import hometab.HomeTabMultiListListener
import hometab.HomeTabMultiListViewModel
import hometab.LayoutTypeObserver
import hometab.LayoutTypeSelection
import hometab.TabChangeObserver
import hometab.VisibilityObserver
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import jp.telrelia.app.R
import jp.telrelia.app.model.home.HomeChildTab
import jp.telrelia.app.model.home.HomeTab
import jp.telrelia.app.model.product.ProductListLayoutType
import jp.telrelia.app.ui.common.ProductFavoriteViewModel
import jp.telrelia.app.ui.webview.WebViewFragment
import predicates.VisibilityPredicate
import productevent.ProductItemHandler
import productlist.ProductListViewModel
import app.mapper.observeOnMain as observeOnMainThread
import vc.f0_2

class HomeTabMultiListFragment : BaseHomeTabFragment(),
    HomeTabMultiListListener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so no view is held after the fragment's
     * view is gone.
     */
    private var binding: FragmentHomeTabMultiListBinding? = null

    /**
     * Kept so onLayoutTypeSelected can dismiss the popup shown last.
     */
    private var layoutPopup: PopupWindow? = null

    lateinit var analyticsTracker: AnalyticsTracker
    lateinit var viewModelFactory: ViewModelFactory

    @AutoBundleField
    lateinit var homeTab: HomeTab.MultiList

    override val productItemHandler = ProductItemHandler(compositeDisposable, this)

    /**
     * Lazy, so viewModelFactory must be assigned before first use; onCreate first reads it when
     * passing the tab, and an unset factory throws there.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)
            .get(HomeTabMultiListViewModel::class.java)
    }

    override val layoutViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)
            .get(ProductListViewModel::class.java)
    }

    override val favoriteViewModel: ProductFavoriteViewModel by viewModels()

    override val recyclerBinding: LayoutProductListBinding?
        get() = binding
            ?.productList

    override val tab: HomeTab.MultiList
        get() = homeTab

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the next line, since tab reads the lateinit homeTab and throws if it has
        // not been bound.
        AutoBundle.bind(this)
        viewModel.homeTab.accept(tab)

        // The handler runs once for each emission that passes VisibilityPredicate and f0_2. It
        // starts the tab and layout-type loads for the current homeTab before subscribing to the
        // view model streams. Those subscriptions end at DESTROY through RxLifecycle and are also
        // added to compositeDisposable.
        f0_2(isVisibleObservable().filter(VisibilityPredicate()))
            .subscribeBy(onNext = {
                viewModel.homeTab.value?.let { tab ->
                    viewModel.repository.loadTab(tab.tabId)
                }
                viewModel.homeTab.value?.let { tab ->
                    viewModel.repository.loadLayoutType(tab.tabId)
                }

                Observables
                    .combineLatest(
                        viewModel.homeTab.hide(),
                        viewModel.childTab
                            .hide()
                            .k(500L, TimeUnit.MILLISECONDS)
                    )
                    .l()
                    .observeOnMainThread()
                    .compose(RxLifecycle.bindUntilEvent(lifecycleSubject, FragmentEvent.DESTROY))
                    .subscribeBy(onNext = TabChangeObserver(this))
                    .addTo(compositeDisposable)
                observeProductList()

                compositeDisposable.add(
                    viewModel.layoutType
                        .hide()
                        .l()
                        .observeOnMainThread()
                        .compose(RxLifecycle.bindUntilEvent(lifecycleSubject, FragmentEvent.DESTROY))
                        .subscribeBy(onNext = LayoutTypeObserver(this))
                )

                observeFavoriteChanges()
                observeReloadEvents()
            })
            .addTo(compositeDisposable)

        // Separate from the load path above: every visibility change that passes
        // SelectionPredicates reaches VisibilityObserver.
        compositeDisposable.add(
            isVisibleObservable()
                .observeOnMainThread()
                .filter(SelectionPredicates(3))
                .subscribeBy(onNext = VisibilityObserver(this))
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentHomeTabMultiListBinding.inflate(
            inflater, container, false
        ).also { binding ->
            binding.listener = this
            binding.viewModel = viewModel
            // viewLifecycleOwner ties the binding's LiveData observation to the view, not the
            // fragment, so it stops at onDestroyView.
            binding.lifecycleOwner = viewLifecycleOwner
            binding.productList.apply {
                // The nested product list binds to layoutViewModel, the same ProductListViewModel
                // that reloadPage uses.
                viewModel = layoutViewModel
                lifecycleOwner = viewLifecycleOwner
            }
            this.binding = binding
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun reloadPage() {
        // A WebViewFragment in webViewContainer takes precedence; otherwise layoutViewModel loads
        // with a null argument.
        val fragment = getWebViewFragment()
        if (fragment != null) {
            fragment.webView.reload()
        } else {
            layoutViewModel.load(null)
        }
    }

    override fun scrollToTop() {
        val fragment = getWebViewFragment()

        if (fragment != null) {
            fragment.scrollToTop()
        } else {
            // Safe calls make this do nothing once the view is destroyed.
            binding
                ?.productList
                ?.recyclerView
                ?.smoothScrollToPosition(0)
        }
    }

    override fun onLayoutTypeSelected(layoutType: ProductListLayoutType) {
        layoutPopup
            ?.dismiss()

        // Nothing is saved if homeTab has no value, and the layout type is keyed by the tab's
        // tabId.
        viewModel.homeTab.value?.let { tab ->
            viewModel.repository.saveLayoutType(tab.tabId, layoutType)
        }
    }

    fun getWebViewFragment(): WebViewFragment? {
        // as? yields null both when the container is empty and when it holds another fragment
        // type.
        return childFragmentManager
            .findFragmentById(R.id.webViewContainer) as? WebViewFragment
    }

    override fun showLayoutSelectionPopup() {
        val anchor = binding
            ?.layoutTypeButton
            ?: return
        val context = anchor.context
        val resources = context.resources

        val selectionBinding = ViewProductListLayoutSelectionBinding.inflate(LayoutInflater.from(context))
        selectionBinding.listener = this
        // Null when layoutType has no value yet.
        selectionBinding.selection = viewModel.layoutType
            .value
            ?.let { layoutType ->
                LayoutTypeSelection(layoutType)
            }

        val window = PopupWindow(anchor.context)
        window.contentView = selectionBinding.root
        window.setBackgroundDrawable(
            ContextCompat.getDrawable(
                context,
                R.drawable.bg_product_list_layout_selection_popup
            )
        )
        window.elevation = resources.getDimension(
            R.dimen.product_list_layout_selection_popup_elevation
        )
        window.isOutsideTouchable = true
        // Being focusable together with outside touch lets a tap outside or the back key dismiss
        // the popup.
        window.isFocusable = true
        window.isTouchable = true

        val contentView = window.contentView
        // Measuring with 0 specs (UNSPECIFIED) gives the content's natural width, which the x
        // offset below subtracts; for example, an offset of 16 px and a width of 240 px give −224
        // px.
        contentView.measure(0, 0)
        // Align the popup's right edge with the anchor
        window.showAsDropDown(
            anchor,
            resources.getDimensionPixelSize(
                R.dimen.product_list_layout_selection_popup_offset_x
            ) - contentView.measuredWidth,
            resources.getDimensionPixelSize(
                R.dimen.product_list_layout_selection_popup_offset_y
            ),
            Gravity.END
        )

        // Dim the screen behind the popup
        val rootView = window.contentView.rootView
        val manager = ContextCompat.getSystemService(
            window.contentView.context,
            WindowManager::class.java
        )
        if (manager != null) {
            // The root view carries WindowManager.LayoutParams only once the popup is shown, so
            // this must follow showAsDropDown; otherwise the cast gives null and nothing dims.
            val params = rootView.layoutParams as? WindowManager.LayoutParams
            if (params != null) {
                params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                // dimAmount ranges from 0 (none) to 1 (fully dark), so 0.1 is a light dim.
                params.dimAmount = 0.1f
                manager.updateViewLayout(rootView, params)
            }
        }

        layoutPopup = window
    }

    override fun showChildTabsMenu() {
        val anchor = binding
            ?.childTabsButton
            ?: return

        // With no homeTab value the menu opens with no items.
        val tabs: List<HomeChildTab> = viewModel.homeTab
            .value
            ?.childTabsList
            ?: emptyList()

        val context = anchor.context
        // Items are the child tab names in list order, so a clicked position indexes the same tabs
        // list passed to ChildTabClickListener.
        val adapter = ArrayAdapter(
            context,
            android.R.layout.simple_list_item_1,
            tabs.map { child ->
                child.name
            }
        )

        ListPopupWindow(anchor.context).apply {
            anchorView = anchor
            s()
            setAdapter(adapter)
            // The listener also gets the popup itself and this fragment.
            setOnItemClickListener(
                ChildTabClickListener(
                    tabs,
                    this,
                    this@HomeTabMultiListFragment
                )
            )
            show()
        }
    }
}
