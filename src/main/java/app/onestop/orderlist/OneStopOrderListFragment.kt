/*
 * Shows one shop's orders for one year, taking the year and shop item from the arguments and
 * handing them to OrderListViewModel before any load. onCreate connects the view model streams to
 * the screen. Order results feed the adapter, while errors, messages, progress and start times
 * from both view models pass the visibility gate to dialogs. Each time the fragment becomes
 * visible, or a detail action completes, the orders load again. The view lives from onCreateView
 * to onDestroyView, while the subscriptions live from onCreate to onDestroy. Order rows call back
 * through viewModel, resumedStates, pushFragment and onApplyClicked.
 */
package app.onestop.orderlist

import app.onestop4.ShopOrderListAdapter
import app.analytics2.FirebaseAnalyticsDispatcher
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.r0adkll.slidr.Slidr
import com.kaopiz.kprogresshud.KProgressHUD
import compat.SerializableArgs
import app.databinding.ToolbarListBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.merge
import io.reactivex.rxkotlin.subscribeBy
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.model.onestop.OneStopShopListItemInterface
import app.mapper.gate as gateWithBrake
import app.mapper.observeOnMain
import app.onestop2.OneStopApplicationViewModel
import app.progress.progressConsumer
import app.dialog.BaseFragment
import app.dialog.DialogUtils
import app.dispatch.ResultHandler
import com.r0adkll.slidr.model.SlidrConfig
import com.r0adkll.slidr.model.SlidrPosition
import jp.telrelia.app.DaggerTelreliaAppComponent
import jp.telrelia.app.TelreliaApplication
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.onestop.OneStopApplicationStartDateTimeInterface

class OneStopOrderListFragment : BaseFragment() {
    object Constants {
        val defaultTitle = 2131296560.toString()
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through ?. so nothing
     * touches the view once it is gone.
     */
    var binding: ToolbarListBinding? = null

    /**
     * Filled by setUp in onCreate, so it is ready by onResume; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    lateinit var year: String
    lateinit var shopListItem: OneStopShopListItemInterface

    /**
     * Holds the subscriptions made in onCreate, so they outlive view recreation and are disposed
     * only in onDestroy.
     */
    val disposables = CompositeDisposable()

    /**
     * Lazy because requireContext throws before the fragment is attached; it is first built in
     * onCreate, where it is passed to progressConsumer.
     */
    private val progressHud by lazy { KProgressHUD.create(requireContext()) }

    /**
     * Created with the fragment and kept across views, which is why onDestroyView detaches it from
     * the old RecyclerView.
     */
    private val adapter = ShopOrderListAdapter(this)

    /**
     * Both are scoped to this fragment and built through the factory that
     * getDefaultViewModelProviderFactory returns.
     */
    val orderListViewModel: OrderListViewModel by viewModels()
    private val detailViewModel: OneStopApplicationViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        firebaseAnalyticsDispatcher.logScreenOpen(activity, OpenScreenType.ONESTOP_ORDER_LIST)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar shows the shop's name, and its navigation button pops the parent fragment
        // manager's back stack.
        binding?.toolbar?.let { toolbar ->
            toolbar.title = shopListItem.shopName
            toolbar.setNavigationIcon(2131230935)
            toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        }

        binding?.let {
            val config = SlidrConfig.Builder()
            config.position(SlidrPosition.LEFT)
            config.edge(true)
            config.listener(SwipeBackListener(this))
            Slidr.replace(it.coordinator, config.build())
        }

        binding?.recyclerView?.let { recyclerView ->
            recyclerView.adapter = adapter
            // With no item animator, rows resubmitted after each load change in place without
            // animation.
            recyclerView.itemAnimator = null
        }

        binding?.swipeRefresh?.setOnRefreshListener {
            // Passes the refreshing flag rather than loading, so a pull-to-refresh load sets only
            // that flag.
            orderListViewModel.refreshOrders(orderListViewModel.refreshing)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUp(hostActivity().component)

        // Missing arguments fail fast with IllegalArgumentException, before the view model is
        // given any values.
        this.year = arguments?.getString("year") ?: throw IllegalArgumentException("year is required")
        this.shopListItem = arguments?.let {
            // From Android 13 the item is read through SerializableArgs; earlier versions use
            // getSerializable, where a wrong type becomes null through as? and then throws.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                SerializableArgs.shopListItem(it)
            } else {
                it.getSerializable("shopListItem") as? OneStopShopListItemInterface
            }
        } ?: throw IllegalArgumentException("shopListItem is required")

        // Set before anything can call refreshOrders, which returns without loading while year or
        // shopId is null.
        orderListViewModel.year = year
        orderListViewModel.shopId = shopListItem.shopId

        val viewModel = orderListViewModel
        // The year is read as each result arrives, so a year the view model later takes from a
        // response goes along with it; the first value is the relay's None default.
        viewModel.orderListResults
            .map { it to viewModel.year }
            .observeOnMain()
            .compose(bindToLifecycle())
            .subscribeBy { (result, year) ->
                adapter.submit(result, year)
            }.addTo(disposables)

        // All four error sources share one dialog path, gated on visible and moved to the
        // main thread before touching views.
        listOf(
            orderListViewModel.shopListErrors.hide(),
            orderListViewModel.orderListErrors.hide(),
            orderListViewModel.refreshErrors.hide(),
            detailViewModel.errors.hide(),
        ).merge()
            .gateWithBrake(visible)
            .observeOnMain()
            .compose(bindToLifecycle())
            .subscribeBy {
                showApiError(it)
            }.addTo(disposables)

        detailViewModel.messages
            .hide()
            .gateWithBrake(visible)
            .observeOnMain()
            .compose(bindToLifecycle())
            .subscribeBy {
                showMessage(it)
            }.addTo(disposables)

        // When the detail view model reports a completion, the list loads again with the loading
        // flag.
        detailViewModel.completions
            .gateWithBrake(visible)
            .observeOnMain()
            .compose(bindToLifecycle())
            .subscribeBy {
                orderListViewModel.refreshOrders(orderListViewModel.loading)
            }.addTo(disposables)

        // The term has ended (applyDate): the parent, the manage tab, shows its sheet, as it does for the status screen.
        detailViewModel.navigation
            .gateWithBrake(visible)
            .observeOnMain()
            .compose(bindToLifecycle())
            .subscribeBy {
                (parentFragment as? app.onestop.listener.OneStopErrorListener)?.onErrorGroupSelected(it)
            }.addTo(disposables)

        // Progress values drive the HUD through progressConsumer, under the same visibility gate
        // as the dialogs.
        detailViewModel.progress
            .hide()
            .gateWithBrake(visible)
            .observeOnMain()
            .compose(bindToLifecycle())
            .subscribe(progressConsumer(progressHud))
            .addTo(disposables)

        detailViewModel.startDateTime
            .hide()
            .gateWithBrake(visible)
            .observeOnMain()
            .compose(bindToLifecycle())
            .subscribeBy {
                showStartDateTime(it)
            }.addTo(disposables)

        // visible is the trigger here, not a gate: each true value loads the orders again with the
        // loading flag, and false values are dropped.
        visible
            .filter { it }
            .compose(bindToLifecycle())
            .subscribeBy {
                orderListViewModel.refreshOrders(orderListViewModel.loading)
            }.addTo(disposables)
    }

    /**
     * Inflates without attaching to the container; the lifecycleOwner lets the layout follow
     * LiveData such as the loading flags, and the binding is stored before onViewCreated reads it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ToolbarListBinding.inflate(inflater, container, false).apply {
            viewModel = orderListViewModel
            lifecycleOwner = viewLifecycleOwner
            this@OneStopOrderListFragment.binding = this
        }.root
    }

    private fun hostActivity() = requireActivity().application as TelreliaApplication

    private val TelreliaApplication.component get() = getAppComponent() as DaggerTelreliaAppComponent

    private fun setUp(component: DaggerTelreliaAppComponent) {
        firebaseAnalyticsDispatcher = component.firebaseAnalyticsDispatcher()
    }

    /**
     * API errors from all four merged sources arrive here and are shown through the child fragment
     * manager.
     */
    private fun showApiError(e: ApiException) = DialogUtils.showApiError(e, childFragmentManager)

    private fun showMessage(message: String) = DialogUtils.newInstance(message = message).show(childFragmentManager, "message")

    /** The application's start time has come: the one-stop application opens (ResultHandler case 8). */
    private fun showStartDateTime(startDateTime: OneStopApplicationStartDateTimeInterface) {
        ResultHandler(8, this).invoke(startDateTime)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    /** Hilt's view model factory: the view models here take the app's stores and loaders. */
    override fun getDefaultViewModelProviderFactory(): androidx.lifecycle.ViewModelProvider.Factory =
        jp.telrelia.app.StartInjection.viewModelFactory(this, super.getDefaultViewModelProviderFactory())

    /** The order list's view model, as the order rows name it. */
    val viewModel: OrderListViewModel get() = orderListViewModel

    /** True while the list is in front; the order rows open the status screen only then. */
    val resumedStates: io.reactivex.Observable<Boolean> get() = visible

    /**
     * Shows a screen over this one, in its container, as the manage tab showed this one; back comes here. The list
     * waits paused under it, and loads its orders again when it is in front again (visible).
     */
    fun pushFragment(fragment: androidx.fragment.app.Fragment) {
        // add keeps this fragment in place under the new one, using this fragment's own id as the
        // container; setMaxLifecycle caps it at STARTED until the transaction is popped.
        parentFragmentManager.beginTransaction()
            .add(id, fragment)
            .setMaxLifecycle(this, androidx.lifecycle.Lifecycle.State.STARTED)
            .addToBackStack(null)
            .commit()
    }

    /**
     * The shop row's online application button: the server's time decides whether the application
     * may start now; once its start time is set, the one-stop application opens (showStartDateTime).
     */
    fun onApplyClicked(item: app.onestop4.ShopOrderListItem.ShopItem) {
        // Does nothing while the relay still holds None, as it does before the first order list
        // arrives; otherwise the item's term and all orders go to the detail view model.
        val orders = orderListViewModel.oneStopOrderList.value?.toNullable()?.orderList ?: return
        detailViewModel.loadOrders(item.term, orders)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter lets the old RecyclerView be released, since the adapter outlives
        // the view.
        binding?.recyclerView?.adapter = null
        binding = null
    }
}
