/*
 * Shows a full-screen dialog with twelve months from the current one in a grid, and starts loading
 * the deduction figures for a target month. DeliveryCalendarViewModel links the two: its
 * deductionState results go to ResponseDispatcher kind 3, and its isLoading relay drives the
 * footer and keeps a second load from starting. The companion fields are static, so all instances
 * share the showing flag, which is set in onResume and cleared in onDismiss. They also share the
 * list that is split into yearly groups of twelve for applyDeduction.
 */
package app.calendar.listeners

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import app.analytics2.FirebaseAnalyticsDispatcher
import app.callbacks6.ResponseDispatcher
import javax.inject.Inject
import app.databinding.CalendarBinding
import app.model.shipping.ZenneRoSearchByMonthViewItem
import app.model.shipping.UnlistedOrderAdapter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import jp.telrelia.app.model.analyics.OpenScreenType
import jp.telrelia.app.model.home.HomeDeductionInterface
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

/**
 * 配送月から探すダイアログ
 */
class DeliveryCalendarDialogFragment : FavoriteBaseFragment() {

    private val viewModelProvider: DeliveryCalendarViewModel by viewModels()
    /**
     * Assigned in onCreateDialog and read by updateDeductionProgress, so that method must not run
     * before the dialog is created.
     */
    lateinit var binding: CalendarBinding
    lateinit var adapter: UnlistedOrderAdapter
    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher
    private val disposables = CompositeDisposable()

    companion object {
        var isCalendarShowing = false
        // Split into groups of twelve when the dialog is created; with 30 entries the groups hold
        // 12, 12 and 6.
        var placeholderValue: List<Any> = emptyList()

        /** isCalendarShowing under the name the annual calendar's binding reads. */
        val isShowing: Boolean get() = isCalendarShowing

        /** The monthly unreceived counts the dialog groups by year (placeholderValue). */
        var unreceivedCountList: List<Any>
            get() = placeholderValue
            set(value) { placeholderValue = value }
    }

    override fun onStart() {
        super.onStart()
        firebaseAnalyticsDispatcher.trackScreen(
            requireActivity(),
            OpenScreenType.DELIVERY_CALENDAR_SEARCH
        )
    }

    override fun onResume() {
        super.onResume()
        isCalendarShowing = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        binding = CalendarBinding.inflate(layoutInflater)
        binding.gridContainer.setOnClickListener { dismiss() }
        dialog.setContentView(binding.root)
        // The transparent background and MATCH_PARENT size replace the default dialog frame, so
        // the layout draws across the whole window.
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        adapter = UnlistedOrderAdapter(requireContext(), this)
        binding.dayGrid.adapter = adapter

        // Seeds the grid before any data arrives: twelve items with count 0 and false, starting at
        // the current month, so month 11 of year Y gives Y/11 through Y+1/10.
        val start = YearMonth.now()
        val yearMonth = start
        adapter.items = (0..11).map {
            val ym = yearMonth.plusMonths(it.toLong())
            ZenneRoSearchByMonthViewItem(ym.year, ym.monthValue, 0, false)
        }
        adapter.notifyDataSetChanged()

        val viewModel = viewModelProvider
        viewModel.deductionState
            .compose(bindToLifecycle())
            // the remaining deduction (none set: the months' list is hidden) and the months, as ResponseDispatcher kind 3 shows them
            .subscribe { ResponseDispatcher(3, this).invoke(it) }
            .addTo(disposables)
        viewModel.isLoading
            .compose(bindToLifecycle())
            .subscribe { binding.showFooter = it }
            .addTo(disposables)

        val deliveryItems = placeholderValue.chunked(12)
        firebaseAnalyticsDispatcher.trackCustomEvent("配送月から探すモーダル_初期表示")
        val isLoading = viewModel.isLoading
        // The BehaviorRelay starts as false, so value is set; flipping it to true before any work
        // means the load is skipped while it stays true.
        if (!isLoading.value!!) {
            isLoading.accept(true)
            val calendarStore = viewModel.calendarUseCase
            // 21日以降は翌月を対象にする
            val targetMonth = if (LocalDate.now().dayOfMonth < 21) {
                YearMonth.now()
            } else {
                // The year rolls too: from the 21st of the twelfth month, the target and the year
                // fetched below belong to the next year.
                YearMonth.now().plusMonths(1)
            }
            val appStore = calendarStore.appStore
            val year = targetMonth.year
            // Reuses the cached home detail only when it is present and was loaded for the same
            // year, compared as a string; otherwise that year is fetched.
            if (appStore.deductionYear.value == year.toString() &&
                appStore.homeDetail.value?.toNullable() != null
            ) {
                calendarStore.applyDeduction(
                    deliveryItems,
                    appStore.homeDetail.value?.toNullable()?.deduction,
                    targetMonth
                )
            } else {
                // Runs on the io scheduler; on error applyDeduction still gets the months with a
                // null deduction, and the subscription is kept in the use case's disposables, not
                // this dialog's.
                calendarStore.deductionRepository.fetchHome(year.toString())
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        { response -> calendarStore.applyDeduction(deliveryItems, response.detail?.deduction, targetMonth) },
                        { calendarStore.applyDeduction(deliveryItems, null, targetMonth) }
                    )
                    .addTo(calendarStore.disposables)
            }
        }

        binding.calendarState = this
        binding.selectedDay = YearMonth.now().year
        binding.showFooter = false
        binding.showEmpty = true
        return dialog
    }

    /**
     * Remaining is limit minus orderPriceTotal: limit 50,000 and total 20,000 give 30,000, shown
     * with the default locale's grouping, and a bar weight of 0.6; a total above the limit shows
     * "0" and weight 0, as does a limit of 0.
     */
    fun updateDeductionProgress(homeDetail: HomeDeductionInterface) {
        homeDetail.deductionLimit
        val allPrice = homeDetail.deductionLimit!! - homeDetail.orderPriceTotal
        if (context != null) {
            binding.monthLabel.text = if (allPrice <= 0L) "0" else String.format("%,d", allPrice)
        }
        val rate = if (homeDetail.deductionLimit!! > 0L)
            (allPrice.toFloat() / homeDetail.deductionLimit!!).coerceIn(0f, 1f)
        else
            0f
        binding.prevIcon.layoutParams = (binding.prevIcon.layoutParams as ConstraintLayout.LayoutParams).apply {
            horizontalWeight = rate
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isCalendarShowing = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
    }
}
