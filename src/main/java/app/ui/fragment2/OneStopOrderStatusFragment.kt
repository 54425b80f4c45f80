/*
 * Shows a shop's one-stop order list in a dialog fragment and connects two fragment-scoped view
 * models to the UI through Rx streams. onCreate first rebuilds its state with restoreArguments,
 * copies that state into OneStopOrderStatusViewModel, then subscribes handlers to the status,
 * error, message, navigation, loading and start-date streams. Every subscription is
 * lifecycle-bound, and all but the two status streams are also gated by activeState. The
 * subscriptions live in one CompositeDisposable that is disposed in onDestroy, while the view
 * binding exists only between onCreateView and onDestroyView. onSaveInstanceState writes back the
 * same keys that restoreArguments reads first.
 */
package app.ui.fragment2

import app.callbacks6.ActionHandler
import app.dispatch.ActivityActionHandler
import app.analytics2.FirebaseAnalyticsDispatcher
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.util.AppUtils
import app.home2.BundleArgs
import callbacks.CallbackActionHandler
import app.callbacks5.CallbackDispatcher
import app.ui.listeners.AtokaraClickListener as ActionClickListener
import com.kaopiz.kprogresshud.KProgressHUD
import app.databinding.CoordinatorRecyclerBinding
import app.home.webview.HomeArguments
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import com.trello.rxlifecycle3.LifecycleTransformer
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.merge
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.model.onestop.OneStopApplicationStatus
import jp.telrelia.app.model.onestop.OneStopOrderListItemInterface
import jp.telrelia.app.model.onestop.OneStopOrderListResponseInterface
import app.todo.ManageActionHandler
import app.onestop2.OneStopApplicationViewModel
import app.onestop.error.OneStopBundleExtras
import app.onestop.list.OneStopOrderAdapter
import app.onestop.list.OneStopOrderListItem
import app.mapper.RxUtils
import rxutil.applySchedulers
import rxutil.filterWhen
import app.belrora.ViewActionCallback as SearchActionHandler
import com.r0adkll.slidr.Slidr
import com.r0adkll.slidr.model.SlidrConfig
import com.r0adkll.slidr.model.SlidrPosition
import viewmodelactions.ViewModelFunction

class OneStopOrderStatusFragment : GeneratedComponentDialogFragment() {
    /**
     * restoreArguments sets this during onCreate, so reading it before then throws
     * UninitializedPropertyAccessException, as it would for the other lateinit fields.
     */
    private lateinit var oneStopOrderList: OneStopOrderListResponseInterface
    lateinit var year: String
    lateinit var orderListItem: OneStopOrderListItemInterface
    /**
     * This stays false when neither the saved state nor the arguments hold the key.
     */
    private var applyingCompletedShopLimit = false
    lateinit var applicationStatus: OneStopApplicationStatus
    /**
     * 0L is only the initial value, because restoreArguments throws if no shopId is found.
     */
    var shopId: Long = 0L

    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    /**
     * viewModels() scopes this to the fragment, so it survives configuration changes and is
     * cleared when the fragment is removed.
     */
    val viewModel: OneStopOrderStatusViewModel by viewModels()

    val statusViewModel: OneStopApplicationViewModel by viewModels()

    /**
     * This is null outside the view lifecycle, and every use goes through ?., so calls made after
     * onDestroyView do nothing.
     */
    private var binding: CoordinatorRecyclerBinding? = null
    private val disposables  = CompositeDisposable()
    /**
     * The HUD is created on first use, and requireContext throws if the fragment is not attached
     * at that moment.
     */
    private val progressHud by lazy {
        KProgressHUD.create(requireContext())
    }
    /**
     * The adapter is created once per fragment and outlives each view, which is why onDestroyView
     * detaches it.
     */
    val adapter = OneStopOrderAdapter(this)

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to this screen from another one sends the screen
        // event again.
        firebaseAnalyticsDispatcher.sendScreen(
            activity,
            OpenScreenType.ONESTOP_ORDER_STATUS
        )
    }

    /**
     * Each value is written under the key restoreArguments checks first, so a recreated fragment
     * prefers it over its arguments.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("year", year)
        // The Long is boxed as a Serializable, and below API 33 restoreArguments reads it back
        // with getSerializable as? Long.
        outState.putSerializable("shopId", shopId)
        outState.putSerializable("oneStopOrderList", oneStopOrderList)
        outState.putSerializable("orderListItem", orderListItem)
        outState.putBoolean("applyingCompletedShopLimit", applyingCompletedShopLimit)
        outState.putSerializable("applicationStatus", applicationStatus)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.toolbarLayout?.toolbar?.let { t ->
            t.setTitle(2131821150)
            t.setNavigationIcon(2131230935)
            t.setNavigationOnClickListener(ActionClickListener(1, this))
        }
        // This enables swipe-back only from the container's left edge, and SwipeBackListener
        // receives the slide callbacks.
        binding?.let {
            val listener = SwipeBackListener(this)
            val config = SlidrConfig.Builder()
                .position(SlidrPosition.LEFT)
                .edge(true)
                .listener(listener)
                .build()
            Slidr.replace(it.container, config)
        }
        binding?.recyclerView?.let { r ->
            r.adapter = adapter
            // With no item animator, list changes are drawn at once with no change animation.
            r.itemAnimator = null
        }
    }

    // Values from the given state take precedence over the fragment arguments.
    fun restoreArguments(savedInstanceState: Bundle) {
        // Each value is resolved as saved state, then arguments, then an exception. For example,
        // on first creation onCreate passes an empty Bundle, so every value comes from the
        // arguments.
        year = savedInstanceState.getString("year") ?: arguments?.let {
            it.getString("year")
        } ?: throw IllegalArgumentException("year is required")

        // From API 33 the value is read through a helper; older releases use the deprecated
        // getSerializable with a safe cast, so a value of the wrong type becomes null and falls
        // through to the arguments.
        shopId = (if (Build.VERSION.SDK_INT >= 33) {
            HomeArguments.getShopId(savedInstanceState)
        } else {
            @Suppress("DEPRECATION")
            savedInstanceState.getSerializable("shopId") as? Long
        }) ?: arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= 33) {
                HomeArguments.getShopId(bundle)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("shopId") as? Long
            }
        } ?: throw IllegalArgumentException("shopId is required")

        oneStopOrderList = (if (Build.VERSION.SDK_INT >= 33) {
            BundleArgs.getOneStopOrderList(savedInstanceState)
        } else {
            @Suppress("DEPRECATION")
            savedInstanceState.getSerializable("oneStopOrderList") as? OneStopOrderListResponseInterface
        }) ?: arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= 33) {
                BundleArgs.getOneStopOrderList(bundle)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("oneStopOrderList") as? OneStopOrderListResponseInterface
            }
        } ?: throw IllegalArgumentException("oneStopOrderList is required")

        orderListItem = (if (Build.VERSION.SDK_INT >= 33) {
            OneStopBundleExtras.getOrderListItem(savedInstanceState)
        } else {
            @Suppress("DEPRECATION")
            savedInstanceState.getSerializable("orderListItem") as? OneStopOrderListItemInterface
        }) ?: arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= 33) {
                OneStopBundleExtras.getOrderListItem(bundle)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("orderListItem") as? OneStopOrderListItemInterface
            }
        } ?: throw IllegalArgumentException("orderListItem is required")

        // The saved flag wins only if its key is present. With an empty Bundle and an argument of
        // true, the result is true.
        applyingCompletedShopLimit = savedInstanceState.getBoolean(
            "applyingCompletedShopLimit",
            arguments?.getBoolean("applyingCompletedShopLimit") ?: false
        )

        applicationStatus = (if (Build.VERSION.SDK_INT >= 33) {
            ApplicationStatusBundles.getApplicationStatus(savedInstanceState)
        } else {
            @Suppress("DEPRECATION")
            savedInstanceState.getSerializable("applicationStatus") as? OneStopApplicationStatus
        }) ?: arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= 33) {
                ApplicationStatusBundles.getApplicationStatus(bundle)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("applicationStatus") as? OneStopApplicationStatus
            }
        } ?: throw IllegalArgumentException("applicationStatus is required")
    }

    /**
     * This forwards the clicked item's termDays and a one-element list holding the current
     * orderListItem. The results come back through the statusViewModel streams subscribed in
     * onCreate.
     */
    fun onOrderClicked(item: OneStopOrderListItem.OrderItem) {
        statusViewModel.loadOrders(item.termDays, RxUtils.singletonListOf(orderListItem))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // restoreArguments must run before the assignments below, which read the lateinit fields
        // it sets.
        restoreArguments(savedInstanceState ?: Bundle())
        viewModel.year = year
        viewModel.oneStopOrderList = oneStopOrderList
        viewModel.orderListItem = orderListItem
        viewModel.applyingCompletedShopLimit = applyingCompletedShopLimit
        // The relay is seeded with the restored status.
        viewModel.applicationStatusRelay.accept(applicationStatus)

        // skip(1) drops the first emission this subscriber sees, so the handler reacts only to
        // statuses that come after it.
        viewModel.applicationStatusRelay.hide().skip(1L)
            .applySchedulers().compose(lifecycleTransformer())
            .subscribeBy(onNext = ActivityActionHandler(10, this))
            .addTo(disposables)

        // Unlike the stream above, this one does not skip, and each status is mapped through
        // ViewModelFunction before its results reach ActionHandler.
        viewModel.applicationStatusRelay.flatMap(ViewModelFunction(1, viewModel))
            .applySchedulers().compose(lifecycleTransformer())
            .subscribeBy(onNext = ActionHandler(6, this))
            .addTo(disposables)

        // Errors from both view models are merged, so one handler reports failures from either
        // source.
        listOf(
            viewModel.errors.hide(),
            statusViewModel.errors.hide(),
        ).merge()
            .filterWhen(activeState()).applySchedulers().compose(lifecycleTransformer())
            .subscribeBy(onNext = CallbackActionHandler(7, this))
            .addTo(disposables)

        statusViewModel.messages.hide()
            .filterWhen(activeState()).applySchedulers().compose(lifecycleTransformer())
            .subscribeBy(onNext = SearchActionHandler(7, this))
            .addTo(disposables)

        // Navigation events are gated by activeState, like the messages and errors.
        statusViewModel.navigation
            .filterWhen(activeState()).applySchedulers().compose(lifecycleTransformer())
            .subscribeBy(onNext = ManageActionHandler(2, this))
            .addTo(disposables)

        // Shows the progress HUD while either view model is loading.
        Observable.combineLatest(
            listOf(
                viewModel.isLoading.hide(),
                statusViewModel.isLoading.hide()
            ),
            AnyTrueFunction(),
        ).filterWhen(activeState()).applySchedulers().compose(lifecycleTransformer())
            .subscribe(AppUtils.progressConsumer(progressHud))
            .addTo(disposables)

        // The start dates from statusViewModel are passed to CallbackDispatcher.
        statusViewModel.startDates.hide()
            .filterWhen(activeState()).applySchedulers().compose(lifecycleTransformer())
            .subscribeBy(onNext = CallbackDispatcher(9, this))
            .addTo(disposables)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container.
        val binding = CoordinatorRecyclerBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }


    override fun onDestroy() {
        super.onDestroy()
        // This disposes the subscriptions made in onCreate. After this call, a CompositeDisposable
        // also disposes immediately anything added to it later.
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the adapter stops the retained adapter from keeping the destroyed RecyclerView
        // attached.
        binding?.recyclerView?.adapter = null
        binding = null
    }

    /** Streams are held until the fragment is destroyed. */
    private fun <T> lifecycleTransformer(): LifecycleTransformer<T> = bindToLifecycle()

    /** True while the screen is resumed. */
    private fun activeState(): Observable<Boolean> = visible

    /** Subscribes one of the app's numbered handlers, whose result is not used. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> Observable<T>.subscribeBy(onNext: (Nothing) -> Any?): Disposable =
        subscribe { (onNext as (T) -> Any?).invoke(it) }

    companion object {
        val TAG: String = 2131296560.toString()
    }
}
