/*
 * Lets the user pick up to ten orders of one shop and year for a batch action. onCreate copies the
 * bundle arguments into the screen's ViewModel, subscribes consumers to its relays on the main
 * thread and starts the order fetch. onViewCreated then joins the ViewModel's loading, selection
 * and order relays into the list and selection states those consumers read. Row clicks edit the
 * selected id set, and a dialog button hands control back to the hosting activity.
 */
package jp.telrelia.app.ui.onestop.shop.batchselect

import app.analytics2.FirebaseAnalyticsDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.zalnevex.autobundle.AutoBundle
import com.zalnevex.autobundle.AutoBundleField
import databinding.FragmentOnestopOrderBatchSelectBinding
import host.OneStopHost
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import jp.telrelia.app.R
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.model.onestop.OneStopOrderListItemInterface
import jp.telrelia.app.ui.common.SimpleDialogFragment
import jp.telrelia.app.ui.onestop.OneStopActivityViewModel
import mappers.IdMapper
import app.dialog.BaseFragment
import orderselect.ErrorHandler
import orderselect.OrderItemsConsumer
import app.ui.fragment.OrderListAdapter
import orderselect.OrderListConsumer
import orderselect.OrderListListener
import orderselect.SelectableOrderMapper
import orderselect.SelectionConsumer
import app.mapper.observeOnMain as observeOnMainThread
import b6.FragmentResultUtils

class OneStopOrderBatchSelectFragment : BaseFragment(), OrderListListener, SimpleDialogFragment.ButtonClickListener {

    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher
        @Inject set

    /**
     * Required argument filled by AutoBundle.bind in onCreate, so it must not be read before that
     * call.
     */
    @AutoBundleField(required = true)
    lateinit var year: String

    @AutoBundleField(required = true)
    var shopId: Long = 0

    lateinit var binding: FragmentOnestopOrderBatchSelectBinding

    private val activityViewModel: OneStopActivityViewModel
            by activityViewModels()

    private val

            viewModel: OneStopOrderBatchSelectViewModel by viewModels()


    /**
     * Holds only the subscriptions made in onCreate and is disposed in onDestroy; the relay wiring
     * from onViewCreated is kept in the ViewModel's disposable instead.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Receives this fragment, which implements OrderListListener, as its constructor argument.
     */
    private val adapter = OrderListAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AutoBundle.bind(this)
        viewModel.year = year
        viewModel.shopId = shopId
        // hide() lets each consumer observe a relay without being able to push values into it, and
        // every consumer is built around this fragment and runs on the main thread.
        compositeDisposable.add(
                viewModel.orderListSource.hide().observeOnMainThread().subscribeBy(
                        onNext = OrderListConsumer(this)
                )
        )
        compositeDisposable.add(
                viewModel.selectionLimitSource.hide().observeOnMainThread().subscribeBy(
                        onNext = OrderItemsConsumer(this)
                )
        )
        compositeDisposable.add(
                viewModel.selectionInput.hide().observeOnMainThread().subscribeBy(
                        onNext = SelectionConsumer(this)
                )
        )
        compositeDisposable.add(
                viewModel.errorSubject.hide().observeOnMainThread().subscribeBy(
                        onNext = ErrorHandler(this)
                )
        )
        // The fetch starts only when a year is set, and loading is turned on first so that the
        // list state built in onViewCreated shows it.
        if (viewModel.year != null) {
            viewModel.loadingSubject.accept(true)
            viewModel.dataRepository.fetchApplicationOrders(
                    viewModel.shopId,
                    viewModel.year!!,
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOnestopOrderBatchSelectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewReady(view: View) {
        activityViewModel.scheduleTimeout()
        // selectionInput is a PublishRelay with no replay, so a selection still held by the
        // ViewModel, for example after the view is recreated, is sent again here for
        // SelectionConsumer; an empty set is not sent.
        viewModel.selectedOrderIds
                .takeIf { it.isNotEmpty() }
                ?.let {
                    viewModel.selectionInput.accept(it)
                }
    }

    override fun onOrderClick(item: OneStopOrderListItemInterface) {
        activityViewModel.scheduleTimeout()
        viewModel.apply {
            val currentSelection = this.selectedOrderIds
            // Deselecting is always allowed. Selecting needs the item to be under its online
            // application count limit and fewer than 10 ids already chosen. For example, with 10
            // selected, tapping a chosen row leaves 9, while tapping any other row does nothing.
            if (currentSelection.contains(item.orderId)) {
                if (this.selectedOrderIds.contains(item.orderId)) {
                    // A new set is emitted rather than the current one being changed, so the relay
                    // and the streams combined with it receive a fresh value.
                    selectedOrderIdsSubject.accept(
                            this.selectedOrderIds.toMutableSet().apply {
                                remove(item.orderId)
                            }
                    )
                }
            } else if (item.reachedToOnlineApplicationCountLimit().not()
                    && this.selectedOrderIds.size < 10
                    && this.selectedOrderIds.contains(item.orderId).not()) {
                selectedOrderIdsSubject.accept(
                        this.selectedOrderIds.toMutableSet().apply {
                            add(item.orderId)
                        }
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    override fun onStart() {
        super.onStart()
        firebaseAnalyticsDispatcher.logOpenScreen(activity, OpenScreenType.ONESTOP_ORDER_SELECT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // combineLatest waits for a value from each source. Loading and selection have defaults,
        // so the list state emits at once, while the selectable list below waits for the first
        // order items. These subscriptions end in the ViewModel's onCleared.
        viewModel.compositeDisposable.add(
                Observables.combineLatest(viewModel.loadingSubject, viewModel.selectedOrderIdsSubject)
                        .map(IdMapper(17))
                        .subscribe(viewModel.orderListSource)
        )
        viewModel.compositeDisposable.add(
                Observables.combineLatest(viewModel.orderItemsSubject, viewModel.selectedOrderIdsSubject)
                        .map(SelectableOrderMapper(viewModel))
                        .subscribe(viewModel.selectionLimitSource)
        )
        FragmentResultUtils.setToolbarTitle(R.string.onestop_order_batch_select_title, this)
        binding.apply {
            listener = this@OneStopOrderBatchSelectFragment
            val target = binding.recyclerView
            target.apply {
                adapter = this@OneStopOrderBatchSelectFragment.adapter
                // With no item animator, rows are not animated on each list update.
                itemAnimator = null
            }
        }
    }

    /**
     * Every button id and type ends the batch selection the same way, and nothing happens if the
     * activity is not a OneStopHost.
     */
    override fun onButtonClick(id: String?, type: SimpleDialogFragment.ButtonType?) {
        (activity as? OneStopHost)?.onBatchSelectFinished()
    }
}
