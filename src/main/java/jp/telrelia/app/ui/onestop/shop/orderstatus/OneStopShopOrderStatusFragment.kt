/*
 * Shows the status list for one shop's order. Its arguments are bound through AutoBundle and
 * copied into OneStopShopOrderStatusViewModel in onCreate. Subscriptions made there rebuild the
 * adapter list whenever the view model's applicationStatus emits. They also merge errors and
 * loading flags from both view models into a dialog and the progress HUD. Adapter callbacks either
 * ask the parent fragment to refresh, request a timestamp, or start a status update that the view
 * model later answers. Subscriptions live from onCreate to onDestroy, while the binding lives only
 * from onCreateView to onDestroyView.
 */
package jp.telrelia.app.ui.onestop.shop.orderstatus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.analytics2.FirebaseAnalyticsDispatcher
import com.kaopiz.kprogresshud.KProgressHUD
import com.zalnevex.autobundle.AutoBundle
import com.zalnevex.autobundle.AutoBundleField
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import jp.telrelia.app.R
import app.databinding.CoordinatorRecyclerAppBarBinding as FragmentOneStopShopOrderStatusBinding
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.model.onestop.OneStopApplicationStatus
import jp.telrelia.app.model.onestop.OneStopOrderListItemInterface
import jp.telrelia.app.model.onestop.OneStopOrderListResponseInterface
import app.dialog.BaseFragment
import jp.telrelia.app.ui.onestop.OneStopTimestampViewModel
import orderlist.OneStopOrderListRefreshable
import orderstatuslist.OrderStatusAdapter
import orderstatuslist.OrderStatusItem
import orderstatuslist.OrderStatusItemListener
import refreshconfig.RefreshConfig
import refreshlayout.setupRefreshLayout
import relay.asEventObservable
import relay.asStateObservable
import rx.emitWhileResumed
import rx.mapNotNull
import app.mapper.observeOnMain as observeOnMainThread

@AndroidEntryPoint
class OneStopShopOrderStatusFragment : BaseFragment(), OrderStatusItemListener {

    @Inject
    lateinit var firebaseAnalyticsDispatcher : FirebaseAnalyticsDispatcher

    /**
     * Fields marked with AutoBundleField are filled by AutoBundle.bind in onCreate, so nothing may
     * read them before that call.
     */
    @AutoBundleField(required = true)
    internal lateinit var year : String

    @AutoBundleField(required = true)
    internal var shopId : Long = 0L

    @AutoBundleField(required = true)
    internal lateinit var oneStopOrderList : OneStopOrderListResponseInterface

    @AutoBundleField(required = true)
    internal lateinit var orderListItem : OneStopOrderListItemInterface

    @AutoBundleField(required = true)
    internal var applyingCompletedShopLimit : Boolean = false

    /**
     * Overwritten by the onCreate subscription on every status change after the first, so
     * onSaveInstanceState packs the latest status and not the launch argument.
     */
    @AutoBundleField(required = true)
    internal lateinit var applicationStatus : OneStopApplicationStatus

    /**
     * DataBinding instance created in [onCreateView] and released in [onDestroyView].
     */
    internal var binding : FragmentOneStopShopOrderStatusBinding? = null

    /**
     * Holds every subscription made in onCreate and is disposed only in onDestroy, so
     * subscriptions outlive view recreation.
     */
    protected val compositeDisposable = CompositeDisposable()
    /**
     * Lazy so requireActivity() runs only on first use, when the fragment is attached.
     */
    private val progressHud : KProgressHUD by lazy {
        KProgressHUD(requireActivity()).also {
            androidx.databinding.a_2.g(it)
        }
    }

    /**
     * Kept for the fragment's whole life with the fragment as its listener; onDestroyView detaches
     * it so a destroyed RecyclerView is not held.
     */
    private val adapter = OrderStatusAdapter(this)
    private val viewModel by viewModels<OneStopShopOrderStatusViewModel>()
    private val timestampViewModel by viewModels<OneStopTimestampViewModel>()

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)
        setupOnBackPressed(requireMainActivity().onBackPressedDispatcher)

        // Bundle から引数を取得
        if (savedInstanceState != null) {
            // On recreation, saved state packed by onSaveInstanceState is used instead of the
            // original arguments, so a status changed since launch comes back.
            AutoBundle.bind(this, savedInstanceState)
        }
        else {
            AutoBundle.bind(this)
        }

        // bind viewModel arguments
        viewModel.year = year
        // Set before any subscription exists, because OrderStatusItem.createList reads these view
        // model fields each time a status is emitted.
        viewModel.oneStopOrderList = oneStopOrderList
        viewModel.orderListItem = orderListItem
        viewModel.applyingCompletedShopLimit = applyingCompletedShopLimit
        // Seeds the BehaviorRelay, which replays this value to each subscriber below. The
        // field-sync subscription therefore skips one item to ignore this seed, while the list
        // subscription builds the first list from it at once.
        viewModel.applicationStatus.accept(applicationStatus)

        // 初期値以降のステータス変更を引数に反映
        viewModel.applicationStatus
            .hide()
            .skip(1)
            .observeOnMainThread()
            .let { lifecycleBinder.bind(it) }
            .subscribeBy(onNext = { status -> applicationStatus = status })
            .addTo(compositeDisposable)

        // ステータスから一覧の項目を生成
        compositeDisposable += viewModel.applicationStatus
            .mapNotNull { status ->
                OrderStatusItem.createList(
                    status,
                    viewModel.oneStopOrderList,
                    viewModel.orderListItem,
                    viewModel.applyingCompletedShopLimit
                )
            }
            .observeOnMainThread()
            .let { lifecycleBinder.bind(it) }
            .subscribeBy(onNext = { items -> adapter.submitList(items) })

        // API エラーの表示
        compositeDisposable += Observable
            .merge(
                listOf(
                    viewModel.apiError.asEventObservable(),
                    timestampViewModel.apiError.asEventObservable()
                )
            )
            .emitWhileResumed(resumedState)
            .observeOnMainThread()
            .let { lifecycleBinder.bind(it) }
            .subscribeBy(onNext = { error -> showApiErrorDialog(error) })

        // A timestamp result only redraws every row; the submitted list itself is not replaced.
        compositeDisposable += timestampViewModel.timestampResult
            .emitWhileResumed(resumedState)
            .observeOnMainThread()
            .let { lifecycleBinder.bind(it) }
            .subscribeBy(onNext = { adapter.notifyDataSetChanged() })

        // どちらかの ViewModel が読み込み中であればプログレスを表示
        compositeDisposable += Observable.combineLatest(listOf(
                viewModel.isLoading.asStateObservable(),
                timestampViewModel.isLoading.asStateObservable())
            ) { values -> values.any { it == true } }
            .emitWhileResumed(resumedState)
            .observeOnMainThread()
            .let { lifecycleBinder.bind(it) }
            .subscribe(androidx.databinding.a_2.I(progressHud))

        // Only stores the start date on the adapter; rows show it at their next bind, for example
        // after the redraw above.
        compositeDisposable += timestampViewModel.applicationStartDateTime.asEventObservable()
            .emitWhileResumed(resumedState)
            .observeOnMainThread()
            .let { lifecycleBinder.bind(it) }
            .subscribeBy(onNext = { dateTime -> adapter.applicationStartDateTime = dateTime })

    }

    /**
     * Inflated with attachToRoot false, and kept in binding for onViewCreated and onDestroyView.
     */
    override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View {
        return FragmentOneStopShopOrderStatusBinding.inflate(
            inflater, container, false
        ).also { binding ->
            this.binding = binding
        }.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends all onCreate subscriptions; the view models keep their own subscriptions until
        // onCleared.
        compositeDisposable.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // RecyclerView から Adapter 参照を外す
        binding?.recyclerView?.apply {
            // Clears the RecyclerView's reference to the long-lived adapter.
            adapter = null
        }

        // DataBinding instance に対する参照を明示的に外す
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Sent on every resume, so coming back to this screen reports it again.
        firebaseAnalyticsDispatcher.sendScreen(activity, OpenScreenType.ONESTOP_ORDER_STATUS)
    }

    /**
     * Packs the current field values, including applicationStatus as updated by the status
     * subscription.
     */
    override fun onSaveInstanceState(outState : Bundle) {
        AutoBundle.pack(this, outState)
    }

    /**
     * Works only when the parent fragment implements OneStopOrderListRefreshable; otherwise the
     * tap does nothing.
     */
    override fun onReloadRequested(item : OrderStatusItem.TimestampItem) {
        (parentFragment as? OneStopOrderListRefreshable)?.refresh()
    }

    override fun onStatusClicked(item : OrderStatusItem.StatusItem) {
        val status = item.status
        // Returns before showing progress when the view model has no year or order item.
        val selectedYear = viewModel.year ?: return
        val selectedItem = viewModel.orderListItem ?: return
        // Progress turns on here; the view model turns it off when the store's status-update
        // stream emits a success or an error.
        viewModel.isLoading.accept(true)
        viewModel.statusActionCreator.updateApplicationStatus(selectedYear, selectedItem.orderId, status)
    }

    override fun onItemClicked(item : OrderStatusItem.TimestampItem) {
        // The result comes back through timestampResult or apiError, both subscribed in onCreate.
        timestampViewModel.requestTimestamp(item.timestamp)
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            toolbarContainer.toolbar.apply {
                setTitle(R.string.one_stop_shop_order_status_title)
                setNavigationIcon(R.drawable.btn_arrow_back)
                // Back in the toolbar goes through the activity's back handling, the same as the
                // system back key.
                setNavigationOnClickListener { requireActivity().onBackPressed() }
            }

            // Pull-to-refresh uses the same parent refresh path as onReloadRequested.
            setupRefreshLayout(swipeRefresh, RefreshConfig().apply {
                mode = 1
                enabled = true
                onRefresh = { (parentFragment as? OneStopOrderListRefreshable)?.refresh() }
            })

            recyclerView.apply {
                adapter = this@OneStopShopOrderStatusFragment.adapter
                // With no item animator, the list replacements and full redraws above appear
                // without animation.
                itemAnimator = null
            }
        }
    }
}
