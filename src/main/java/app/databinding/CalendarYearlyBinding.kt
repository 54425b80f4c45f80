/*
 * Binds one year cell of the annual calendar: a year label, a month button and a search button
 * whose texts, visibility and click handlers follow five values kept in the base class's fields.
 * Each setter stores its value, ORs one bit into mDirtyFlags under the lock, notifies its property
 * id and requests a rebind. executeBindings then takes and clears the flags and updates only the
 * views whose bits are set. The fragment is not shown in any view; both click paths read it, the
 * year and the month at the moment of the tap.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import ui.binding.BindingAdapters
import app.calendar.listeners.AnnualCalendarFragment
import app.callback.ClickListener as ClickHandler
import app.dialog.BaseActivity as HostActivity
import jp.telrelia.app.model.DeepLinkType
import jp.telrelia.app.model.search.condition.SearchCondition
import jp.telrelia.app.model.search.condition.SearchConditionId
import jp.telrelia.app.view.recyclerview.ObservableRecyclerView
import org.threeten.bp.YearMonth

class CalendarYearlyBinding private constructor(
        bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) :
        TextRecyclerBinding(bindingComponent, root, bindings[5] as TextView, bindings[7] as ObservableRecyclerView,
                bindings[6] as TextView, bindings[1] as TextView), ClickHandler.Listener {

    /**
     * mapBindings fills eight slots from tagged views and from the four ids in sViewsWithIds, with
     * no included layouts.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
            this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds))

    /**
     * Bits: 1 year, 2 fragment, 4 month-enabled flag, 8 search-visible flag, 16 month, 0x20 full
     * refresh. Starting at -1 marks every bit until invalidateAll in init narrows the flags to
     * 0x20.
     */
    private var mDirtyFlags = (-1).toLong()
    private val monthButton: View
    private val searchButton: TextView
    private val searchClickListener: ClickHandler
    private val monthClickListener: ClickHandler

    // The base's fields under this cell's names; the year label is the base's fourth view.
    private val yearTextView: TextView get() = emptyView
    private var year by this::pageValue
    private var month by this::countValue
    private var fragment by this::dateValue
    private var monthEnabled by this::enabledFlag
    private var searchVisible by this::visibleFlag

    init {
        (bindings[0] as LinearLayout).tag = null
        this.monthButton = bindings[2] as View
        this.monthButton.tag = null
        this.searchButton = bindings[3] as TextView
        this.searchButton.tag = null
        this.yearTextView.tag = null
        setRootTag(root)
        // Ids 1 and 2 come back as sourceId in _internalCallbackOnClick and select the month path
        // or the search path.
        this.searchClickListener = ClickHandler(this, 2)
        this.monthClickListener = ClickHandler(this, 1)
        invalidateAll()
    }

    /**
     * Stored as searchVisible, which through bit 8 decides whether the search button is invisible.
     */
    override fun setVisible(enabled: Boolean?) {
        searchVisible = enabled
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8
        }
        notifyPropertyChanged(55)
        requestRebind()
    }

    /**
     * Stored as monthEnabled, which through bit 4 decides whether the year label is gone.
     */
    override fun setEnabled(visible: Boolean?) {
        monthEnabled = visible
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4
        }
        notifyPropertyChanged(59)
        requestRebind()
    }

    override fun setCount(value: Int?) {
        month = value
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 16
        }
        notifyPropertyChanged(66)
        requestRebind()
    }

    override fun setDate(fragment: AnnualCalendarFragment?) {
        this.fragment = fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(75)
        requestRebind()
    }

    override fun setPage(value: Int?) {
        year = value
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        notifyPropertyChanged(108)
        requestRebind()
    }

    override fun _internalCallbackOnClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                val fragment = this.fragment
                val year = this.year
                val month = this.month
                if (fragment != null) {
                    // Both values are force-unwrapped, so a tap with a fragment but a null year or
                    // month throws NullPointerException.
                    val yearValue: Int = year!!
                    val monthValue: Int = month!!
                    fragment.firebaseAnalyticsDispatcher.logEvent("calendar_yearly_move_monthly_click")
                    val viewModel = fragment.viewModel
                    // YearMonth.of throws DateTimeException for a month outside 1..12; year 2024
                    // with month 3 gives 2024-03.
                    val yearMonth = YearMonth.of(yearValue, monthValue)
                    // The calendar's switch reads (annual?, month): the monthly view at this month.
                    viewModel.appStore.zenneRoModeChanged().accept(Pair(false, yearMonth))
                }
            }
            2 -> {
                val fragment = this.fragment
                val year = this.year
                val month = this.month
                if (fragment != null) {
                    val yearValue: Int = year!!
                    val monthValue: Int = month!!
                    fragment.firebaseAnalyticsDispatcher.logEvent("calendar_yearly_search_click")
                    // shipping month condition id in "yyMM" form
                    val conditionId = String.format("%02d%02d", yearValue % 100, monthValue)
                    val condition = SearchCondition(
                            shippingMonthId = listOf(SearchConditionId(conditionId, null)))
                    val activity = fragment.activity
                    if (activity != null) {
                        // If the host activity is not a HostActivity, the cast throws
                        // ClassCastException. A detached fragment skips navigation, although the
                        // event has already been logged.
                        val intent = DeepLinkType.CampaignList.mainActivityIntent(activity as HostActivity)
                        intent.putExtra("EXTRA_GO_TO_SEARCH_PRODUCTS", condition)
                        fragment.startActivity(intent, null)
                    }
                }
            }
        }
    }

    /**
     * The bits are taken and cleared under the lock, so a setter that runs during this pass leaves
     * its bit for the next pass.
     */
    override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        val year = this.year
        val monthEnabled = this.monthEnabled
        val searchVisible = this.searchVisible
        val month = this.month
        val yearFlags = dirtyFlags and 0x21L
        var searchText: String? = null
        // Mask 0x21 means the year changed or a full refresh is pending. After setPage alone the
        // flags are 0x01, so only the year text is rebuilt.
        val yearText = if (yearFlags != 0L) String.format(yearTextView.resources.getString(2131821563), year) else null
        val monthEnabledFlags = dirtyFlags and 0x24L
        var searchHidden = false
        // safeUnbox turns null into false, so a null flag makes the year label gone.
        val yearHidden = if (monthEnabledFlags != 0L) !safeUnbox(monthEnabled) else false
        val searchVisibleFlags = dirtyFlags and 0x28L
        if (searchVisibleFlags != 0L) {
            searchHidden = !safeUnbox(searchVisible)
        }
        val monthFlags = dirtyFlags and 0x30L
        if (monthFlags != 0L) {
            searchText = String.format(searchButton.resources.getString(2131821542), month)
        }
        // Only the full-refresh bit attaches the listeners, so they are set once after
        // invalidateAll.
        if ((dirtyFlags and 0x20L) != 0L) {
            monthButton.setOnClickListener(monthClickListener)
            searchButton.setOnClickListener(searchClickListener)
        }
        if (monthFlags != 0L) {
            TextViewBindingAdapter.setText(searchButton, searchText)
        }
        if (searchVisibleFlags != 0L) {
            BindingAdapters.setInvisible(searchButton, searchHidden)
        }
        if (yearFlags != 0L) {
            TextViewBindingAdapter.setText(yearTextView, yearText)
        }
        if (monthEnabledFlags != 0L) {
            BindingAdapters.setGone(yearTextView, yearHidden)
        }
    }

    /**
     * No observable fields are registered, so no field change ever marks this binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Every mask in executeBindings includes 0x20, so the next pass rewrites each view and
     * reattaches the listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    companion object {
        /**
         * Maps view ids to slots 4 to 7 for views that are found by id and not by binding tag.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(2131296829, 4)
            sViewsWithIds.put(2131296835, 5)
            sViewsWithIds.put(2131297037, 6)
            sViewsWithIds.put(2131296957, 7)
        }
    }
}
