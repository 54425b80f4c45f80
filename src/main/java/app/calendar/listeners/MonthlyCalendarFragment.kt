/*
 * Shows one month of a calendar list in a RecyclerView under a header, and moves between months
 * within the range the view model allows. The view model loads a month and pushes it through
 * monthlyItems. onViewCreated combines that with the loading flag, renders the rows and redraws
 * the header through refreshHeader. binding.visible doubles as a busy flag: showMonth and the
 * month steppers set it true, the combined stream sets it to the loading value and errors clear
 * it, and the steppers do nothing while it is true. onCreateView must run first, because every
 * other method reads the lateinit binding.
 */
package app.calendar.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics2.FirebaseAnalyticsDispatcher
import app.databinding.ProfileBinding
import app.dialog.DialogUtils
import app.donation.MultiCallbackAdapter
import app.model.shipping.ZenneRoMonthlyAdapter
import textformat.CalendarTextFormatter
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import jp.telrelia.app.R
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.temporal.ChronoField

@AndroidEntryPoint
class MonthlyCalendarFragment : DetailBaseFragment(), DialogUtils.FragmentResultListener {
    /**
     * Scoped to this fragment, so the selected month and the relays outlive a re-created view but
     * not the fragment itself.
     */
    internal val viewModel: MonthlyCalendarViewModel by viewModels()
    lateinit var recyclerViewAdapter: ZenneRoMonthlyAdapter
    private val disposables = CompositeDisposable()

    @Inject
    lateinit var calendarHelper: FirebaseAnalyticsDispatcher
    val firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher get() = calendarHelper
    lateinit var binding: ProfileBinding


    /**
     * A "require_to_reload" result reloads the month already shown with emit false, so
     * monthSelected stays silent and no analytics screen event is sent; other tags are ignored.
     */
    override fun onFragmentResult(fragmentTag: String, result: DialogUtils.FragmentResult?) {
        when (fragmentTag) {
            "require_to_reload" -> {
                viewModel.yearMonth.let { showMonth(it, false) }
            }

            else -> {}

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.profile = this

        recyclerViewAdapter = ZenneRoMonthlyAdapter(requireContext(), this)

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = recyclerViewAdapter
            setOnTouchListener(GestureTouchListener(this@MonthlyCalendarFragment))
            addOnScrollListener(
                InfiniteScrollListener(
                    this@MonthlyCalendarFragment,
                    this
                )
            )

        }

        refreshHeader()

        viewModel.run {

            // Emits once both sources have a value. loading starts as false, so the first month
            // item renders at once, and distinctUntilChanged keeps repeated loading values from
            // redrawing the same month.
            Observables.combineLatest(
                monthlyItems,
                loading.distinctUntilChanged()
            ).compose(bindToLifecycle()).subscribe {
                // it.second is the loading flag; while it is true, goToPreviousMonth and
                // goToNextMonth do nothing.
                binding.visible = it.second
                with(it.first) {
                    // The month's rows: its orders between spacers and dividers (or the no-delivery row), the month
                    // search row, and the paging row while a page loads; the header first.
                    app.callbacks6.ActionInvoker(4, this@MonthlyCalendarFragment)(it)

                    // Scrolls a non-empty month back to its first row, so the new month opens at
                    // its start rather than at the old scroll position.
                    if (entries.isNotEmpty()) {
                        with(binding.recyclerView) {
                            smoothScrollToPosition(0)
                        }
                    }


                    refreshHeader()

                }
            }
                .addTo(disposables)
            nextMonthClicks
                .compose(bindToLifecycle())
                .subscribe {
                    goToNextMonth()
                }
                .addTo(disposables)
            previousMonthClicks
                .compose(bindToLifecycle())
                .subscribe {
                    goToPreviousMonth()

                }
                .addTo(disposables)
            errors
                .compose(bindToLifecycle())
                .subscribe {
                    binding.visible = false
                    showApiError(it)
                }
                .addTo(disposables)
            monthSelected
                .compose(bindToLifecycle())
                .subscribe {
                    // Reports each emitted month selection to analytics as year and month number;
                    // calls made with emit false never reach this.
                    calendarHelper.trackCalendarScreen(activity, it.year, it.monthValue)
                }
                .addTo(disposables)
        }

    }


    /**
     * Copies the selected month and its counts from the view model into the binding. count is the
     * number of days in the month and rating is its reciprocal, so a 30-day month gives 30 and
     * 1/30 ≈ 0.033. loading is true while no gift is counted as received, and empty and error tell
     * whether the next and previous months are inside the range.
     */
    fun refreshHeader() {
        viewModel.run {
            with(yearMonth) {
                val year = this.year
                val month = this.monthValue

                val receivedCount = this@run.receivedCount

                val totalCount = this@run.totalCount

                binding.color = year
                binding.page = month

                binding.count =
                    LocalDate.of(year, month, 1).range(ChronoField.DAY_OF_MONTH).maximum.toInt()

                binding.loading = receivedCount == 0

                binding.rating = 1.0f / LocalDate.of(year, month, 1).lengthOfMonth().toFloat()

                binding.empty = isWithinRange(plusMonths(1L))
                binding.error = isWithinRange(minusMonths(1L))

                CalendarTextFormatter.setCountText(binding.countView, receivedCount, totalCount, resources.getString(R.string.received_with_period))
                // The values above go to the binding's fields, not through its setters: a full pass shows them.
                binding.invalidateAll()
            }
        }


    }

    /**
     * Clears the list and marks the fragment busy before the load starts; the header is redrawn
     * only when the loaded month arrives through monthlyItems.
     */
    fun showMonth(month: YearMonth, emit: Boolean) {
        binding.visible = true
        recyclerViewAdapter.items = emptyList()
        recyclerViewAdapter.notifyItemsChanged()
        viewModel.selectMonth(month, emit)
    }

    /** Shows [month], chosen with the switch to the monthly calendar. */
    fun setYearMonth(month: YearMonth, emit: Boolean) = showMonth(month, emit)

    /** Redraws the header for the month shown. */
    fun refresh() = refreshHeader()

    /**
     * Steps one month back only when that month is in range and no load is running. selectMonth
     * has just zeroed the counts, so the redrawn header shows the new month with loading true.
     */
    fun goToPreviousMonth() {
        viewModel.run {
            // ignored while a month is still being loaded
            if (isWithinRange(yearMonth.minusMonths(1L)) && binding.visible != true) {
                binding.visible = true
                recyclerViewAdapter.items = emptyList()
                recyclerViewAdapter.notifyItemsChanged()
                selectMonth(yearMonth.minusMonths(1L), true)
                refreshHeader()
            }
        }
    }

    /**
     * Works like goToPreviousMonth, one month forward.
     */
    fun goToNextMonth() {
        viewModel.run {

            if (isWithinRange(yearMonth.plusMonths(1L))) {
                // ignored while a month is still being loaded
                if (binding.visible != true) {
                    binding.visible = true
                    recyclerViewAdapter.items = emptyList()
                    recyclerViewAdapter.notifyItemsChanged()
                    selectMonth(yearMonth.plusMonths(1L), true)
                    refreshHeader()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // Results posted on the parent's manager under "refresh_monthly_calendar" go to the
        // adapter built around this fragment, for as long as this fragment's lifecycle allows.
        parentFragmentManager.setFragmentResultListener(
            "refresh_monthly_calendar",
            this,
            MultiCallbackAdapter(this)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is created here, so it exists before onViewCreated and before every later
        // method that reads it.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_shipping_calendar_monthly, container, false
        )
        return binding.root
    }



    override fun onDestroyView() {
        // clear, unlike dispose, leaves the container usable for the subscriptions that a
        // re-created view adds again.
        disposables.clear()
        super.onDestroyView()
    }
}
