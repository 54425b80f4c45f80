/*
 * Shows one shop's order list for a given year and turns row clicks into navigation, timestamp
 * requests, a guide web page or closing the flow. In onCreate it binds its arguments and copies
 * year and shop id into OneStopShopOrderListViewModel. It then subscribes to that view model and
 * to OneStopTimestampViewModel: order-list results become adapter rows, API errors from four
 * relays are merged and shown, timestamp results and loading state update the screen, and each
 * time the screen becomes visible the order list is loaded. The view side sets up the toolbar,
 * pagination, the RecyclerView and pull-to-refresh, and releases them in onDestroyView.
 */
package jp.telrelia.app.ui.onestop.shop.orderlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels

import app.analytics2.FirebaseAnalyticsDispatcher

import com.google.android.gms.internal.vision.z_2
import com.kaopiz.kprogresshud.KProgressHUD
import com.zalnevex.autobundle.AutoBundle
import com.zalnevex.autobundle.AutoBundleField

import databinding.FragmentOnestopShopOrderListBinding

import disposables.CompositeDisposable

import app.mapper.observeOnMain as observeOnMainThread
import extensions.whileVisible

import filters.VisibleFilter

import functions.Functions

import javax.inject.Inject

import jp.telrelia.app.R
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.model.onestop.OneStopOrderListResponseInterface
import jp.telrelia.app.model.onestop.OneStopShopListItemInterface
import jp.telrelia.app.ui.onestop.OneStopTimestampViewModel
import jp.telrelia.app.ui.onestop.shop.orderstatus.OneStopShopOrderStatusFragment
import jp.telrelia.app.ui.onestop.shop.orderstatus.OneStopShopOrderStatusFragmentAutoBundle
import jp.telrelia.app.ui.webview.WebViewActivity

import navigation.Destination

import orderlist.ApiErrorHandler
import orderlist.BaseOneStopShopOrderListFragment
import orderlist.LoadMoreCallback
import orderlist.OrderListRowsHandler
import orderlist.OrderListRowsMapper
import orderlist.StartDateTimeHandler
import orderlist.TimestampResultHandler

import orderlistadapter.OneStopShopOrderListAdapter
import orderlistadapter.OneStopShopOrderListListener
import orderlistadapter.OneStopShopOrderListRow

import pagination.Paginator

import paginationconfig.PaginationConfig

import reactive.ReactiveStream
import reactive.StreamSource

import relays.BehaviorRelayStreams
import relays.PublishRelayStreams

import shop.OneStopShopNavigator

import streams.FilteredStream
import streams.TransformedStream

import subscribers.subscribeOnNext

import toolbar.BackNavigationListener

class OneStopShopOrderListFragment : BaseOneStopShopOrderListFragment(), OneStopShopOrderListListener {
    /**
     * Required argument. It is lateinit, so reading it before AutoBundle.bind in onCreate has
     * assigned it throws.
     */
    @AutoBundleField(required = true)
    lateinit var shopListItem: OneStopShopListItemInterface

    /**
     * Non-null only between onCreateView and onDestroyView. Every view access goes through a safe
     * call, so calls outside that window do nothing.
     */
    var binding: FragmentOnestopShopOrderListBinding? = null

    @AutoBundleField(required = true)
    lateinit var year: String

    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    /**
     * Holds every subscription made in onCreate. It is disposed in onDestroy, not onDestroyView,
     * so the subscriptions outlive view recreation, for example while the status screen sits on
     * top of this one on the back stack.
     */
    val compositeDisposable = CompositeDisposable()

    /**
     * Lazy because requireActivity throws when the fragment is detached. It is first read in
     * onCreate, where it is passed to the loading subscription, and the fragment is attached by
     * then.
     */
    private val progressHud: KProgressHUD by lazy {
        val hud = KProgressHUD(requireActivity())
        androidx.databinding.a_2.g(hud)
        hud
    }

    /**
     * Created once per fragment, so it outlives each view. onDestroyView detaches it from the
     * RecyclerView.
     */
    val adapter = OneStopShopOrderListAdapter(this)

    /**
     * Both view models are scoped to this fragment through viewModels().
     */
    private val viewModel: OneStopShopOrderListViewModel by viewModels()

    private val timestampViewModel: OneStopTimestampViewModel by viewModels()

    override fun onOrderItemClick(item: OneStopShopOrderListRow.Order) {
        // The status screen needs both the current order-list response and the used flag. If
        // either read yields null, the click does nothing.
        val orderList: OneStopOrderListResponseInterface = z_2.h(viewModel.orderListResult) ?: return
        val isUsed: Boolean = z_2.h(viewModel.shopListResult) ?: return
        val orderListItem = item.orderListItem
        val args = OneStopShopOrderStatusFragmentAutoBundle.builder(
            year, shopListItem.shopId, orderList,
            orderListItem, isUsed, orderListItem.onestopStatus
        )
        val fragment = OneStopShopOrderStatusFragment()
        fragment.arguments = args.build()
        // Replaces this list in the container and adds the transaction to the back stack, so
        // pressing back returns here. Only the view is rebuilt when that happens.
        parentFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .addToBackStack(null)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .commit()
    }

    override fun onTimestampClick(item: OneStopShopOrderListRow.Header) {
        timestampViewModel.requestTimestamp(item.timestampTarget)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        M1(H1().W)
        // Must run before the next two lines, which read the lateinit year and shopListItem
        // fields.
        AutoBundle.bind(this)
        // Copied before any load is triggered, because loadOrderList returns without making a
        // request while year or shopId is null.
        viewModel.year = year
        viewModel.shopId = shopListItem.shopId

        // Order-list results are mapped to rows by OrderListRowsMapper, which also reads the view
        // model, and the rows are handed to OrderListRowsHandler on the main thread. Unlike the
        // streams below, this one is not gated on visibility.
        compositeDisposable.add(
            lifecycleProvider().bindToLifecycle(
                TransformedStream(viewModel.orderListResultObservable, OrderListRowsMapper(viewModel))
                    .observeOnMainThread()
            ).subscribeOnNext(OrderListRowsHandler(this))
        )

        // Merges three error relays from the order-list view model with the timestamp view model's
        // error relay. The concurrency limit of 4 matches the four sources, so none of them waits
        // on another.
        val apiErrors = ReactiveStream.fromArray(
            arrayOf<StreamSource<ApiException>>(
                PublishRelayStreams.toStream(viewModel.orderListError, viewModel.orderListError),
                PublishRelayStreams.toStream(viewModel.shopListError, viewModel.shopListError),
                PublishRelayStreams.toStream(viewModel.timestampError, viewModel.timestampError),
                PublishRelayStreams.toStream(timestampViewModel.timestampApiError, timestampViewModel.timestampApiError)
            )
        ).flatMap(Functions.IDENTITY, 4)
        // Errors pass only while the screen is visible, then go to ApiErrorHandler.
        compositeDisposable.add(
            lifecycleProvider().bindToLifecycle(
                apiErrors.whileVisible(visibilityChanges()).observeOnMainThread()
            ).subscribeOnNext(ApiErrorHandler(this))
        )

        compositeDisposable.add(
            lifecycleProvider().bindToLifecycle(
                timestampViewModel.resultSubject.whileVisible(visibilityChanges()).observeOnMainThread()
            ).subscribeOnNext(TimestampResultHandler(this))
        )

        // The timestamp view model's loading state drives progressHud while the screen is visible.
        compositeDisposable.add(
            lifecycleProvider().bindToLifecycle(
                BehaviorRelayStreams.toStream(timestampViewModel.loadingSubject, timestampViewModel.loadingSubject)
                    .whileVisible(visibilityChanges())
                    .observeOnMainThread()
            ).subscribe(androidx.databinding.a_2.I(progressHud), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        )

        // Successful timestamp responses go to StartDateTimeHandler.
        compositeDisposable.add(
            lifecycleProvider().bindToLifecycle(
                PublishRelayStreams.toStream(timestampViewModel.successSubject, timestampViewModel.successSubject)
                    .whileVisible(visibilityChanges())
                    .observeOnMainThread()
            ).subscribeOnNext(StartDateTimeHandler(this))
        )

        // Reload the order list whenever the screen becomes visible again
        compositeDisposable.add(
            lifecycleProvider().bindToLifecycle(
                FilteredStream(visibilityChanges(), VisibleFilter(2))
            ).subscribeOnNext { _: Boolean ->
                viewModel.reloadRelay.accept(false)
                // Resets the reload flag to false first, then loads with isLoadingLiveData as the
                // flag argument.
                viewModel.loadOrderList(viewModel.isLoadingLiveData)
            }
        )
    }

    override fun onGuideClick(item: OneStopShopOrderListRow.Header) {
        // Returns when the fragment is detached, since building the intent needs a context.
        val context = context ?: return
        val guidePageUrl = getString(R.string.guide_for_final_return)
        val destination = Destination.UrlDestination(guidePageUrl, "")
        startActivity(WebViewActivity.IntentBuilder.createIntent(context, destination), null)
    }

    /**
     * Stores the binding so onViewCreated and onDestroyView can reach it. Using viewLifecycleOwner
     * ties the layout's LiveData observers to the view, not to the fragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentOnestopShopOrderListBinding.inflate(inflater, container, false).also { binding ->
            binding.viewModel = viewModel
            binding.lifecycleOwner = viewLifecycleOwner
            this.binding = binding
        }.root
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a fragment field that lives longer than the view. It is detached before
        // the binding is dropped so it does not keep the old RecyclerView reachable.
        binding?.recyclerView?.adapter = null
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the back stack or the web view logs the screen
        // again.
        firebaseAnalyticsDispatcher.sendOpenScreen(activity, OpenScreenType.ONESTOP_ORDER_LIST)
    }

    /**
     * Does nothing when the parent fragment is not a OneStopShopNavigator.
     */
    override fun onCloseClick(item: OneStopShopOrderListRow.Header) {
        (parentFragment as? OneStopShopNavigator)?.close()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.toolbar?.apply {
            // The title comes from the required shop argument.
            title = shopListItem.shopName
            setNavigationIcon(R.drawable.btn_arrow_back)
            setNavigationOnClickListener(BackNavigationListener(this@OneStopShopOrderListFragment, 1))
        }

        binding?.let {
            val callback = LoadMoreCallback(this)
            val config = PaginationConfig()
            // Paging is attached to scrollView, not the RecyclerView. LoadMoreCallback fires at a
            // threshold of 1.
            config.threshold = 1
            config.enabled = true
            config.callback = callback
            Paginator.attach(it.scrollView, config)
        }

        binding?.recyclerView?.apply {
            adapter = this@OneStopShopOrderListFragment.adapter
            // With no item animator, row changes appear without animation.
            itemAnimator = null
        }

        binding?.swipeRefreshLayout?.setOnRefreshListener(androidx.camera.core.q_2(3, this))
    }
}
