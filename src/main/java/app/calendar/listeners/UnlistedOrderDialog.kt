/*
 * Full-screen dialog that lists unlisted orders from UnlistedCalendarViewModel. onCreateDialog
 * builds the view, wires the close, filter and swipe-refresh controls, and starts the first load.
 * Each new pair of latest items and busy flag refills the adapter with the loaded orders and the
 * count still to come, and an error stops the spinner. The filter button and the pull gesture both
 * go through loadPage, which refuses to start while a load is running. The shared isShown flag
 * tracks whether an instance is between resume and dismiss.
 */
package app.calendar.listeners

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics2.FirebaseAnalyticsDispatcher
import app.databinding.RefreshListBinding
import app.model.shipping.ZenneRoUnlistedAdapter
import app.model.shipping.UnlistedItem
import app.calendar.listeners.UnlistedCalendarViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import jp.telrelia.app.R
import jp.telrelia.app.model.analyics.OpenScreenType

class UnlistedOrderDialog : OrderBaseFragment() {
    companion object {
        /**
         * Shared by every instance: set in onResume and cleared in onDismiss, so it stays true
         * while the dialog is on screen.
         */
        @JvmField
        var isShown = false

        /** isShown under the name the annual calendar's binding reads. */
        val isShowing: Boolean get() = isShown
    }
    lateinit var binding: RefreshListBinding
    lateinit var recyclerViewAdapter: ZenneRoUnlistedAdapter
    /**
     * Mirrors the filter state the icon shows, and is flipped only when loadPage(true) accepted
     * the toggle.
     */
    var isPending: Boolean = false
    var savedLayoutState: LinearLayoutManager.SavedState? = null

    @Inject
    lateinit var firebaseAnalyticsDispatcher: FirebaseAnalyticsDispatcher

    val disposables = CompositeDisposable()

    val viewModel: UnlistedCalendarViewModel by viewModels<UnlistedCalendarViewModel>()

    override fun onStart() {
        super.onStart()

        firebaseAnalyticsDispatcher.dispatchEventYmdPage(requireActivity(), OpenScreenType.DELIVERY_CALENDAR_UNLISTED_ORDER)
    }

    override fun onResume() {
        super.onResume()

        isShown = true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dlg = super.onCreateDialog(savedInstanceState)
        val binding = RefreshListBinding.inflate(layoutInflater)
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        binding.filterButton.setOnClickListener {
            // Toggles the filter; the icon follows only when a load was actually started
            if (viewModel.loadPage(true)) {
                isPending = !isPending
                updateIcon(isPending)
            }
        }
        // The field must be set here, before updateIcon(false) below, because that method reads
        // the lateinit field and not the local.
        this.binding = binding
        dlg.setContentView(binding.root)

        val wnd = dlg.window
        if(wnd != null) {
            wnd.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            wnd.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        recyclerViewAdapter = ZenneRoUnlistedAdapter(requireContext(), this)

        this.binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = recyclerViewAdapter
            // With no animator, a resubmitted list redraws without item change animations.
            itemAnimator = null
        }

        this.binding.refreshLayout.apply {
            setDistanceToTriggerSync(resources.getInteger(R.integer.swipe_refresh_trigger_distance))
            setOnRefreshListener {
                viewModel.loadPage(false)
            }
        }

        // This emits only once items has a first value, because that relay starts empty while
        // busyState starts at false.
        Observables.combineLatest(viewModel.items, viewModel.busyState)
                .compose(bindToLifecycle())
                .subscribe { (item, busy) ->
                    this.binding.refreshing = busy
                    // the pages loaded, then the show-more row with the orders left (its paging row while one loads)
                    val shown = if (item.includeAlreadyReceivedItem) item.totalCount else item.notReceivedTotalCount
                    // Example: with received orders included, totalCount 30 and 20 orders loaded,
                    // the show-more row gets 10 left.
                    recyclerViewAdapter.submitItems(item.orderList.map { UnlistedItem.OrderItem(it) }, shown - item.orderList.size, busy)
                }
                .addTo(disposables)
        viewModel.apiError
                .compose(bindToLifecycle())
                .subscribe {
                    // A failed load only ends the spinner and leaves the last list in place.
                    this.binding.refreshing = false
                }
                .addTo(disposables)
        viewModel.refreshEvents
                .compose(bindToLifecycle())
                .subscribe {
                    this.binding.recyclerView.scrollToPosition(0)
                }
                .addTo(disposables)

        updateIcon(false)
        // The spinner is set directly because the combined stream stays silent until the first
        // page arrives, and busyState then replaces this value.
        this.binding.refreshing = true
        viewModel.loadPage(false)
        this.binding.lifecycleOwner = this
        return dlg
    }

    fun updateIcon(isPending: Boolean) {
        val icon = if(isPending) {
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_calendar_orange_unlisted)
        } else {
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_calendar_gray_unlisted)
        }
        binding.iconView.setImageDrawable(icon)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShown = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    override fun onDestroy() {
        // Disposes the dialog's own subscriptions, while the view model's subscriptions last until
        // its onCleared.
        disposables.dispose()
        super.onDestroy()
    }
}
