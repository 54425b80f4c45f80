package app.ui.fragment

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.analytics2.FirebaseAnalyticsDispatcher
import app.databinding.RecyclerListBinding
import app.dialog.DialogUtils
import app.mapper.observeOnMain as rxMainThread
import app.onestop2.LoadingState
import app.onestop2.OneStopViewModel
import app.util.KindedSupplier
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import jp.telrelia.app.R
import jp.telrelia.app.api.error.ApiException
import jp.telrelia.app.model.analyics.OpenScreenType

/**
 * Lists the orders of one shop for one year. It requires a String "year" and a Long "shopId"
 * argument and passes selection state and checked ids to the activity-scoped OneStopViewModel.
 */
class OneStopOrderFragment : InjectableFragment(), DialogUtils.FragmentResultListener {
    lateinit var binding: RecyclerListBinding

    val sharedViewModel by activityViewModels<OneStopViewModel>()
    val orderSelectViewModel by viewModels<SelectionPresenter>()
    private val disposables = CompositeDisposable()
    // Chains made for the current view; cleared when the view goes and made again with the next one.
    private val viewDisposables = CompositeDisposable()
    /**
     * The adapter holds this fragment so each order row can bind it as checkData.
     */
    val adapter = OrderListAdapter(this)

    private lateinit var year: String
    /**
     * 0L is only an initial value; onCreate replaces it or throws.
     */
    private var shopId: Long = 0L

    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    override fun onResume() {
        super.onResume()
        // ログ送信（画面）
        firebaseAnalyticsDispatcher.sendFirebaseAnalyticsScreenViewOpenScreen(
            activity,
            OpenScreenType.ONESTOP_ORDER_SELECT
        )
    }

    /**
     * Every dialog result, whatever its tag or content, is forwarded when the activity implements
     * LoadingState.
     */
    override fun onFragmentResult(fragmentTag: String, result: DialogUtils.FragmentResult?) {
        (activity as? LoadingState)?.onCancelled()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        orderSelectViewModel.apply {
            // combineLatest emits only after both the loading flag and the checked ids have
            // emitted at least once, and then again on every change to either.
            Observables.combineLatest(loadingRelay, visibleSubject)
                .map { (isLoading, checkedIds) -> SelectionState(isLoading, checkedIds) }
                .subscribe(loadingSubject)
                .addTo(viewDisposables)
            // Rows are rebuilt whenever the orders or the checked ids change.
            Observables.combineLatest(buttonRelay, visibleSubject)
                .map { (orders, checkedIds) -> toListItems(orders, checkedIds) }
                .subscribe(ticketSubject)
                .addTo(viewDisposables)
        }

        // the step come back to (a failed apply, an error sheet's route, back): its orders load again, as the server has
        // them now (an order cancelled meanwhile leaves the list and the selection)
        if (orderSelectViewModel.buttonRelay.hasValue()) orderSelectViewModel.currentYear?.let { selectedYear ->
            orderSelectViewModel.loadingRelay.accept(true)
            orderSelectViewModel.orderActionCreator.fetchOrderList(shopId, selectedYear)
        }

        KindedSupplier.setActivityTitleResource(this,R.string.oneStopFragmentTitle)

        binding.apply {
            setState(this@OneStopOrderFragment)
            list.apply {
                adapter = this@OneStopOrderFragment.adapter
                // With no item animator, diff updates after a checkbox toggle redraw the row in
                // place.
                itemAnimator = null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33+ has the typed getSerializable; older versions fall back to a safe cast
        year = requireNotNull(
            arguments?.let { argumentBundle ->
                if (Build.VERSION.SDK_INT >= 33) {
                    argumentBundle.getSerializable("year", String::class.java)
                } else {
                    argumentBundle.getSerializable("year") as? String
                }
            }
        ) {
            "year is required"
        }
        // The boxed Long class is required here; Long::class.java is the primitive long class,
        // which never matches the stored value, so the lookup would return null and requireNotNull
        // would throw.
        shopId = requireNotNull(
            arguments?.let { argumentBundle ->
                if (Build.VERSION.SDK_INT >= 33) {
                    argumentBundle.getSerializable("shopId", Long::class.javaObjectType)
                } else {
                    argumentBundle.getSerializable("shopId") as? Long
                }
            }
        ) {
            "shopId is required"
        }
        // Both values must be set before the fetch below, which reads them.
        orderSelectViewModel.apply {
            currentYear = year
            currentShopId = shopId
        }

        // hide() exposes each subject only as an Observable, so subscribers cannot push values
        // into it.
        orderSelectViewModel.loadingSubject.hide().rxMainThread().subscribeBy(
            onNext = { state -> sharedViewModel.updateSelectionState(state) }
        ).addTo(disposables)

        // The select bar shows the checked count and takes the select tap once an order is checked.
        orderSelectViewModel.loadingSubject.hide().rxMainThread().subscribeBy(
            onNext = { state -> binding.setItem(OneStopOrderBatchSelectItem(state.checkedIds.size, state.checkedIds.isNotEmpty(), state.isLoading)) }
        ).addTo(disposables)

        orderSelectViewModel.ticketSubject.hide()
            .rxMainThread()
            .subscribeBy(onNext = { items -> adapter.items = items }).addTo(disposables)

        orderSelectViewModel.checkedIdsSubject.hide()
            .rxMainThread()
            .subscribeBy(
                onNext = { orderIds -> sharedViewModel.selectedOrderIds = orderIds }
            ).addTo(disposables)

        // The chosen orders become the session's orders and the prepare step follows.
        orderSelectViewModel.selectOrdersRelay.hide()
            .rxMainThread()
            .subscribeBy(onNext = { orderIds ->
                sharedViewModel.sessionTimestamps.accept(ArrayList(orderIds))
                (activity as? LoadingState)?.showScreen(app.checklist.OnestopPrepareFragment())
            }).addTo(disposables)

        orderSelectViewModel.errorSubject.hide()
            .rxMainThread()
            .subscribeBy(onNext = { error: ApiException -> DialogUtils.showApiError(error, childFragmentManager) }).addTo(disposables)

        // The subscriptions above already exist when the fetch starts, so its first emissions
        // reach them; loading is flagged true before the request.
        orderSelectViewModel.apply {
            currentYear?.let { selectedYear ->
                loadingRelay.accept(true)
                orderActionCreator.fetchOrderList(currentShopId, selectedYear)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RecyclerListBinding.inflate(inflater, container, false)
        return binding.root
    }

    // The subscriptions are made once, in onCreate: they stay while the step waits on the back stack (its view
    // goes), so the rows and the count follow the selection again when the step comes back.
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewDisposables.clear()
    }

    /** The activity's view model, as the order rows read it. */
    val viewModel: Lazy<OneStopViewModel> get() = lazyOf(sharedViewModel)

    /** The order select step's view model, as the order rows read it. */
    fun selectionPresenter(): SelectionPresenter = orderSelectViewModel
}
