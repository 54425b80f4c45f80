/*
 * Shows a vertical list of monthly calendar items that the view model collects, and asks the
 * repository for more months. onViewCreated builds the adapter and list, then subscribes to the
 * view model's relays. The month map and loading flags drive the adapter and the loading,
 * refreshing and empty states, the selected month scrolls the list, and donation signals and
 * errors trigger a reload or an error display. reloadData clears the list and requests seven
 * months starting one month back, and loadNextMonths continues after the latest cached month. Both
 * need binding and adapter, which are set only once the view exists.
 */
package app.calendar.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.analytics2.FirebaseAnalyticsDispatcher
import app.databinding.ObservableListBinding
import app.dialog.DialogUtils
import app.model.shipping.MonthViewItemComparator
import app.model.shipping.ZenneRoAnnualAdapter
import app.model.shipping.ZenneRoAnnualViewItem
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import java.time.YearMonth
import javax.inject.Inject
import jp.telrelia.app.R
import jp.telrelia.app.model.analyics.OpenScreenType

@AndroidEntryPoint
class AnnualCalendarFragment : ListBaseFragment(), DialogUtils.FragmentResultListener {

    val viewModel: AnnualCalendarViewModel by viewModels()

    private val disposables = CompositeDisposable()
    /**
     * Cleared and refilled on every combined emission, so it holds only the items mapped from the
     * latest month map.
     */
    val pendingItems = mutableListOf<Any>()

    private lateinit var binding: ObservableListBinding
    private lateinit var adapter: ZenneRoAnnualAdapter

    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    override fun onFragmentResult(fragmentTag: String, result: DialogUtils.FragmentResult?) {
        // Only the "require_to_reload" dialog tag reloads the list, and the result payload is not
        // read.
        if (fragmentTag == "require_to_reload") {
            reloadData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so "refresh_annual_calendar" results
        // are delivered only while it is at least started, after binding and adapter exist, and
        // the listener is dropped when it is destroyed.
        parentFragmentManager.setFragmentResultListener("refresh_annual_calendar", this) { _, _ ->
            reloadData()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Not attached to the container here because the fragment manager adds the returned root
        // itself.
        binding = ObservableListBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.model = this
        adapter = ZenneRoAnnualAdapter(requireContext(), this)
        val rv = binding.mListView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@AnnualCalendarFragment.adapter
            // Disable change animations on updated items
            (itemAnimator as? SimpleItemAnimator)?.apply {
                supportsChangeAnimations = false
            }
        }
        rv.addOnScrollListener(MonthScrollListener(this, rv))

        // combineLatest emits only once every source has a value, and monthlyCalendars has no
        // initial value, so nothing reaches the adapter before the view model's first calendar
        // update. That update pushes the map and then each flag, so one update yields three
        // emissions here, the first still carrying the old flags.
        Observables.combineLatest(
            viewModel.monthlyCalendars,
            viewModel.isLoadingSubject,
            viewModel.isRefreshingSubject
        )
            .compose(bindToLifecycle())
            .subscribe { (monthlyMap, loading, refreshing) ->
                val list = monthlyMap.values.map { it.toZenneRoAnnualItem() }
                if (refreshing) {
                    pendingItems.clear(); pendingItems.addAll(list)
                } else {
                    pendingItems.clear(); pendingItems.addAll(list)
                }
                binding.setLoading(loading)
                // While a refresh runs the refreshing indicator is left alone; otherwise it
                // follows the loading flag.
                if (!refreshing) binding.setRefreshing(loading)
                // An empty map with loading true shows the loading state, not the empty one.
                binding.setEmpty(list.isEmpty() && !loading && !refreshing)
                if (!refreshing) {
                    // calendarCache holds the same months as the emitted map because the view
                    // model fills it just before emitting. The adapter list is replaced only when
                    // no refresh is running.
                    adapter.items = viewModel.calendarCache.values.map { it.toZenneRoAnnualItem() }
                        .sortedWith(MonthViewItemComparator())
                }
            }
            .addTo(disposables)

        // The relay starts with a false jump flag, so the value replayed on subscribe does not
        // scroll. The target is the first month item in the same year as the selected month,
        // offset by the common_gap dimension truncated to whole pixels.
        viewModel.selectedMonthSubject
            .compose(bindToLifecycle())
            .subscribe({ (month, jumpFlag) ->
                if (jumpFlag) {
                    (binding.mListView.layoutManager as LinearLayoutManager)
                        .scrollToPositionWithOffset(
                            adapter.items.indexOfFirst { it is ZenneRoAnnualViewItem.ZenneRoMonthViewItem && it.year == month.year },
                            requireContext().resources.getDimension(R.dimen.common_gap).toInt()
                        )
                }
            })
            .addTo(disposables)

        viewModel.refreshSignal
            .compose(bindToLifecycle())
            .subscribe { }
            .addTo(disposables)

        // A donation update in the view model arrives here and reloads the whole list.
        viewModel.annualRefreshSignal
            .compose(bindToLifecycle())
            .subscribe { reloadData() }
            .addTo(disposables)

        // apiError is a behavior relay, so each newly created view is handed the last error again
        // and shows it.
        viewModel.apiError
            .compose(bindToLifecycle())
            .subscribe { showApiError(it) }
            .addTo(disposables)

        // Runs every time the view is created, so a recreated view fetches months again instead of
        // reusing the list.
        reloadData()

    }

    /** Loads the annual calendar again when its tab is shown. */
    fun refresh() = reloadData()

    fun reloadData() {
        binding.setLoggedIn(true)
        // Emptying the list at once keeps old months off screen until the next non-refreshing
        // emission refills it.
        adapter.items = listOf()
        // Start loading from the previous month
        val initialMonth = YearMonth.now().minusMonths(1)
        // In January, minusMonths(1) rolls back to December of the previous year, so year and
        // month are both read from the result. Seven months cover the previous month through five
        // months ahead.
        viewModel.calendarRepository.loadMonthlyCalendars(
            initialMonth.year,
            initialMonth.monthValue,
            7,
            includeAlreadyReceived = true,
            reload = true
        )
    }

    /** Loads the seven months after the last one shown, unless a load is running. */
    fun loadNextMonths() {
        // Prevents a second request for the same range while one is in flight.
        if (viewModel.isLoading) return
        // With cached keys running through August, the next load starts at September. With an
        // empty cache there is nothing to continue from, so it returns.
        val next = viewModel.calendarCache.keys.maxOrNull()?.plusMonths(1) ?: return
        viewModel.calendarRepository.loadMonthlyCalendars(next.year, next.monthValue, 7, true, false)
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including a return from another screen.
        firebaseAnalyticsDispatcher.logScreen(requireContext(), OpenScreenType.DELIVERY_CALENDAR_ANNUAL)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Subscriptions made in onViewCreated last until the fragment itself is destroyed, not
        // just its view.
        disposables.dispose()
    }

}
