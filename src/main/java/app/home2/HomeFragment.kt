/*
 * Shows one home tab as a product list. onCreate reads the tab from the arguments, hands it to the
 * view model and subscribes twice to actionFlow: one subscription acts only on its first matching
 * value, the other on every matching value. onCreateView inflates the data-binding layout and
 * wires the nested list binding to the view model. onDestroyView drops the binding, after which
 * the update and scroll methods do nothing.
 */
package app.home2

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import jp.telrelia.app.R
import app.analytics2.FirebaseAnalyticsDispatcher
import app.callbacks6.ActionHandler
import app.callbacks6.RefreshPredicate
import app.callbacks6.ResultMapper
import app.databinding.HomeTabBinding
import app.databinding.WebRecyclerBinding
import app.dialog.FavoriteViewModel
import app.dispatch.ActivityActionHandler
import app.home.ui.HomeProductListViewModel
import app.mapper.RxObservables
import app.productlist.ProductListAdapter
import app.rx.mapping.ItemMapper
import app.ui.actions.LazyStoreInitializer
import app.ui.actions.PredicateAdapter
import app.viewmodel2.ViewModelFactory
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import jp.telrelia.app.model.home.HomeTab

class HomeFragment : HiltBaseFragment() {

    @Inject
    lateinit var tabAdapter: ViewModelFactory

    @Inject
    lateinit var navigator: FirebaseAnalyticsDispatcher

    /**
     * Set only in onCreate, so reading tab before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var homeTab: HomeTab.SingleList

    /** True while the tab is resumed and shown to the user. */
    private val actionFlow get() = combinedVisible

    private val presenter = ProductListAdapter(disposables, this)

    override val store: FavoriteViewModel by viewModels()

    /**
     * Built on first access, which in this class is the tabRelay call in onCreate; the cast throws
     * ClassCastException if the initializer returns another type.
     */
    override val viewModel: HomeProductListViewModel by lazy { LazyStoreInitializer(this, 1)() as HomeProductListViewModel }

    /**
     * Non-null only between onCreateView and onDestroyView, so every use goes through a safe call.
     */
    private var binding: HomeTabBinding? = null

    override val tab: HomeTab
        get() = homeTab

    override val recyclerBinding: WebRecyclerBinding?
        get() = binding?.tabs

    override fun reload() {
        viewModel.loadFirstPage()
    }

    /** True once the tab has been filled on its first showing (ActivityActionHandler kind 4). */
    var isDataLoaded = false

    /** Rebinds the tab's own views above the list. */
    fun updateHeader() {
        binding?.invalidateAll()
    }

    /** Redraws the product rows. */
    fun updateContents() {
        presenter.notifyDataSetChanged()
    }

    /** Rebinds the list's container below the rows. */
    fun updateFooter() {
        binding?.tabs?.invalidateAll()
    }

    override fun scrollToTop() {
        binding?.tabs?.recyclerView?.smoothScrollToPosition(0)
    }

    override val adapter: ProductListAdapter get() = presenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        observeProductItems()
        observeCellItems()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 33 the typed getSerializable is used; older versions cast with as?, so a value
        // of the wrong type gives null just as a missing key does, and both end in the exception.
        val homeTab = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("homeTab", HomeTab.SingleList::class.java)
            } else {
                it.getSerializable("homeTab") as? HomeTab.SingleList
            }
        } ?: throw IllegalArgumentException("homeTab is required")
        this.homeTab = homeTab
        // The tab goes to the view model, paired with null, before either subscription is made.
        viewModel.tabRelay.accept(Pair(this.homeTab, null))
        // take(1) ends this subscription after the first value that passes the filter, so this
        // handler runs at most once.
        actionFlow
            .filter(PredicateAdapter(1, ItemMapper(3)))
            .take(1)
            .subscribeBy(onNext = ActivityActionHandler(4, this)::invoke)
            .addTo(disposables)
        // This subscription stays open and runs its handler on every value that passes the filter,
        // until disposables is cleared.
        RxObservables.observeOnMain(actionFlow)
            .filter(RefreshPredicate(3, ResultMapper(2)))
            .subscribeBy(onNext = ActionHandler(4, this)::invoke)
            .addTo(disposables)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<HomeTabBinding>(inflater, R.layout.fragment_home_tab_single_list, container, false)
        // The binding uses the view's lifecycle, so its observers stop when the view is destroyed
        // even while the fragment lives on.
        binding.setLifecycleOwner(getViewLifecycleOwner())
        binding.tabs.setViewModel(viewModel)
        binding.tabs.setLifecycleOwner(getViewLifecycleOwner())
        this.binding = binding
        return binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view tree.
        binding = null
    }
}
