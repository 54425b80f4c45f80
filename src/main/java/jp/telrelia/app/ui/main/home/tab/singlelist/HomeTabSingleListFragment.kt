/*
 * Shows one home tab as a product list. The HomeTab.SingleList bound by AutoBundle goes into
 * ListViewModel.loadInput with a null second value, and the inflated list layout is bound to that
 * view model. Two subscriptions on visibilityStream(), both added to compositeDisposable, do two
 * jobs: one reloads and resets the list on filtered events, and the other passes filtered changes
 * to TabVisibilityHandler. binding exists only between onCreateView and l1, so each read of it
 * uses a safe call.
 */
package jp.telrelia.app.ui.main.home.tab.singlelist

import app.analytics2.FirebaseAnalyticsDispatcher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.i0

import bindings.FragmentHomeTabSingleListBinding

import com.zalnevex.autobundle.AutoBundle
import com.zalnevex.autobundle.AutoBundleField

import condition.TabCondition

import app.viewmodel2.ViewModelFactory

import extensions.RxExtensions

import javax.inject.Inject

import jp.telrelia.app.model.home.HomeTab
import jp.telrelia.app.ui.common.ProductFavoriteViewModel

import listing.ListViewModel

import productlist.ProductListEventHandler

import tablist.TabVisibilityHandler

import vc.f0_2
import io.reactivex.rxjava3.internal.operators.observable.ObservableFilter as h

import visibility.VisibilityPredicate

class HomeTabSingleListFragment : HomeTabListBaseFragment() {

    // region Constants

    companion object {
        private const val DEFAULT_TAB_INDEX = 0
    }

    // endregion

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var analyticsDispatcher: FirebaseAnalyticsDispatcher

    @AutoBundleField
    lateinit var homeTab: HomeTab.SingleList

    override val productEventHandler = ProductListEventHandler(compositeDisposable, this)
    /**
     * Resolved on first access through viewModelFactory, so nothing may read it before that
     * lateinit field is injected, or the read throws UninitializedPropertyAccessException.
     */
    override val listViewModel: ListViewModel by lazy {
        i0(this, viewModelFactory).a(ListViewModel::class.java)
    }
    private var binding: FragmentHomeTabSingleListBinding? = null

    override val favoriteViewModel: ProductFavoriteViewModel by viewModels()

    override fun reload() {
        listViewModel.reload(null)
    }

    override fun scrollToTop() {
        binding?.listBinding?.recyclerView?.smoothScrollToPosition(0)
    }

    override fun getListBinding() = binding?.listBinding

    override fun currentHomeTab() = homeTab

    // Lifecycle Events
    override fun i1(bundle: Bundle?) {
        super.i1(bundle)
        // Must come before currentHomeTab() is read below, because homeTab is a lateinit
        // @AutoBundleField and reading it unbound throws.
        AutoBundle.bind(this)

        // region Initialization

        listViewModel.loadInput.accept(Pair(currentHomeTab(), null))

        // endregion

        // Setup events

        val visibleDisposable = gd.a_2.d(f0_2(h(visibilityStream(), VisibilityPredicate(2)))) { _: Boolean ->
            showLoadingIndicator()
            hideLoadingIndicator()
            resetScroll()
            // Same view-model call as reload(); shouldReload is set only after the scroll reset
            // and the reload have been issued.
            listViewModel.reload(null)
            shouldReload = true
        }
        compositeDisposable.a(visibleDisposable)

        // A separate subscription on RxExtensions.changes of the same stream, filtered by
        // TabCondition(1); matching values go to TabVisibilityHandler with this fragment.
        compositeDisposable.a(gd.a_2.d(h(RxExtensions.changes(visibilityStream()), TabCondition(1)), TabVisibilityHandler(this)))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = (FragmentHomeTabSingleListBinding.inflate(inflater, container, false)).apply {
            lifecycleOwner = b1()

            // The nested list layout needs its own view model and lifecycle owner, or its bindings
            // have nothing to observe.
            listBinding.apply {
                viewModel = listViewModel
                lifecycleOwner = b1()
            }
        }
        return binding?.root
    }

    override fun l1() {
        super.l1()
        // From here getListBinding() returns null and scrollToTop() does nothing until
        // onCreateView inflates again.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
}
