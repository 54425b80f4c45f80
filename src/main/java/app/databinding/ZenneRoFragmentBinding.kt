/*
 * Binds a calendar dialog's views from four display variables and the dialog fragment held in
 * `calendarState`. Each setter sets one bit: 0x1 selectedDay, 0x2 showFooter, 0x4 calendarState,
 * 0x8 showEmpty and 0x10 showHeader, with 0x20 from `invalidateAll`. `executeBindings` turns these
 * into the month label text, the search button background and the visibility of the scroll view,
 * day container and content layout. Three click listeners call `_internalCallbackOnClick`: ids 1
 * and 3 dismiss the dialog, and id 2 turns the selected months into a search condition and starts
 * an activity with it. Nothing is observed, so `onFieldChange` always returns false.
 */
package app.databinding

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import ui.binding.BindingAdapters
import app.calendar.listeners.DeliveryCalendarDialogFragment
import app.callback.ClickListener
import app.dialog.BaseActivity as HostActivity
import app.model.shipping.ZenneRoSearchByMonthViewItem
import jp.telrelia.app.R
import jp.telrelia.app.model.DeepLinkType
import jp.telrelia.app.model.search.condition.SearchCondition
import jp.telrelia.app.model.search.condition.SearchConditionId
import jp.telrelia.app.ui.zennero.NoScrollGridView
import org.threeten.bp.YearMonth
import java.util.ArrayList

// The mapped views are taken as a constructor parameter so they can be handed to the superclass.
class ZenneRoFragmentBinding private constructor(
    c: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : CalendarBinding(
    c,
    view,
    bindings[1] as ImageView,
    bindings[7] as TextView,
    bindings[15] as NoScrollGridView,
    bindings[0] as FrameLayout,
    bindings[10] as TextView,
    bindings[13] as ImageView,
    bindings[4] as TextView,
    bindings[6] as TextView
),
    ClickListener.ClickHandler {
    // Each bit marks a variable whose views must be rebound.
    @JvmField
    var mDirtyFlags: Long = -1
    /**
     * Slot 5; it is GONE while `showHeader` holds true.
     */
    @JvmField
    val contentLayout: ConstraintLayout
    /**
     * Slot 3; it shares the header rule with `contentLayout`.
     */
    @JvmField
    val dayContainer: LinearLayout
    /**
     * Slot 2; it is VISIBLE or INVISIBLE by `showEmpty`, so its space in the layout stays
     * reserved.
     */
    @JvmField
    val scrollView: ScrollView
    /**
     * Click id 2 on `todayLabel`; it starts the month search.
     */
    @JvmField
    val mSearchListener: ClickListener
    /**
     * Click id 3 on `titleView`; it dismisses the dialog.
     */
    @JvmField
    val mDismissListener: ClickListener
    /**
     * Click id 1 on `iconView`; it also dismisses the dialog.
     */
    @JvmField
    val mCloseListener: ClickListener

    /**
     * Maps 19 slots; `sViewsWithIds` places the extra ids into slots 8–18.
     */
    constructor(c: DataBindingComponent?, view: View) :
        this(c, view, ViewDataBinding.mapBindings(c, view, 19, null, sViewsWithIds))

    override fun setShowHeader(showHeader: Boolean?) {
        this.showHeader = showHeader
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10

        }
        notifyPropertyChanged(93)
        requestRebind()
    }

    override fun setShowFooter(showFooter: Boolean?) {
        this.showFooter = showFooter
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2

        }
        notifyPropertyChanged(86)
        requestRebind()
    }

    /**
     * Bit 0x4 is in no mask inside `executeBindings`; the dialog fragment is read only by the
     * click callback.
     */
    override fun setCalendarState(calendarState: DeliveryCalendarDialogFragment?) {
        this.calendarState = calendarState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4

        }
        notifyPropertyChanged(75)
        requestRebind()
    }

    override fun setShowEmpty(showEmpty: Boolean?) {
        this.showEmpty = showEmpty
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8

        }
        notifyPropertyChanged(48)
        requestRebind()
    }

    override fun setSelectedDay(selectedDay: Int?) {
        this.selectedDay = selectedDay
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1

        }
        notifyPropertyChanged(108)
        requestRebind()
    }

    override fun _internalCallbackOnClick(sourceView: Int) {
        if (sourceView == 1) {
            val calendar = calendarState ?: return
            calendar.dismiss()
        } else if (sourceView == 2) {
            val calendar = calendarState
            // With no month selected, the click neither logs an event nor navigates.
            if (calendar == null || calendar.adapter.countSelected() < 1) {
                return
            }
            calendar.firebaseAnalyticsDispatcher.logEvent("shipping_month_search_click")
            val adapterItems = calendar.adapter.items
            val selectedSearchByMonthViewItems = ArrayList<ZenneRoSearchByMonthViewItem>()
            // Keeps the selected items in adapter order, and the later loops preserve that order.
            for (zenneRoSearchByMonthViewItem: ZenneRoSearchByMonthViewItem in adapterItems) {
                if (zenneRoSearchByMonthViewItem.selected) {
                    selectedSearchByMonthViewItems.add(zenneRoSearchByMonthViewItem)
                }
            }
            val selectedMonth: MutableCollection<YearMonth> =
                ArrayList<YearMonth>(selectedSearchByMonthViewItems.size)
            for (yearmonth: ZenneRoSearchByMonthViewItem in selectedSearchByMonthViewItems) {
                selectedMonth.add(YearMonth.of(yearmonth.year, yearmonth.month))
            }
            val searchConditionIdCollection: MutableCollection<SearchConditionId> =
                ArrayList<SearchConditionId>(selectedMonth.size)
            // Each id is the year modulo 100 followed by the month, both zero-padded to two
            // digits, giving four characters.
            for (yearMonth: YearMonth in selectedMonth) {
                searchConditionIdCollection.add(
                    SearchConditionId(
                        String.format(
                            "%02d%02d",
                            yearMonth.year % 100,
                            yearMonth.monthValue
                        ), null
                    )
                )
            }
            // Only the last constructor argument is given, the month id collection; every other
            // condition is null.
            val searchConditionId = SearchCondition(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                searchConditionIdCollection
            )
            // A detached dialog has no activity, and the click then ends after the event has
            // already been logged.
            val activity = calendar.activity ?: return
            val intent: Intent = DeepLinkType.CampaignList.mainActivityIntent(activity as HostActivity)
            intent.putExtra("EXTRA_GO_TO_SEARCH_PRODUCTS", searchConditionId)
            // Started from the dialog fragment with no options bundle.
            calendar.startActivity(intent, null)
        } else if (sourceView == 3) {
            val calendar = calendarState ?: return
            calendar.dismiss()
        }
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val selectedDay = this.selectedDay
        val showFooter = this.showFooter
        val showEmpty = this.showEmpty
        val showHeader = this.showHeader
        var searchBackground: Drawable? = null
        var daySelectedTitle: String? = null
        // Rebuilt when `selectedDay` changes or on full invalidate, by formatting the string
        // resource with the day value.
        if (dirtyFlags and 0x21L != 0L) {
            daySelectedTitle =
                String.format(monthLabel.resources.getString(R.string.dayofmonth_selected), selectedDay)
        }
        val footerFlags = dirtyFlags and 0x22L
        if (footerFlags != 0L) {
            // A null `showFooter` unboxes to false, so the unselected drawable is used.
            val showFooterC = ViewDataBinding.safeUnbox(showFooter)
            if (footerFlags != 0L) {
                if (showFooterC) {
                    dirtyFlags = dirtyFlags or 0x80
                } else {
                    dirtyFlags = dirtyFlags or 0x40
                }
            }
            val context: Context
            val drawableResourceId: Int
            if (showFooterC) {
                context = todayLabel.context
                drawableResourceId = R.drawable.ic_another_shipping_selected
            } else {
                context = todayLabel.context
                drawableResourceId = R.drawable.ic_another_shipping_unselected
            }
            searchBackground = AppCompatResources.getDrawable(context, drawableResourceId)
        }
        val emptyFlags = dirtyFlags and 0x28L
        // Computed only when 0x8 or 0x20 is set; otherwise the value is unused because the
        // `scrollView` update below is skipped.
        val emptyShow = if (emptyFlags != 0L) ViewDataBinding.safeUnbox(showEmpty) else false
        val headerFlags = dirtyFlags and 0x30L
        var notHeader = false
        if (headerFlags != 0L) {
            // A null `showHeader` unboxes to false, so the day container and content layout stay
            // visible.
            notHeader = !ViewDataBinding.safeUnbox(showHeader)
        }
        if (dirtyFlags and 0x20L != 0L) {
            // Listeners are attached only on the 0x20 pass from `invalidateAll`.
            iconView.setOnClickListener(mCloseListener)
            titleView.setOnClickListener(mDismissListener)
            todayLabel.setOnClickListener(mSearchListener)
        }
        if (dirtyFlags and 0x21L != 0L) {
            TextViewBindingAdapter.setText(monthLabel, daySelectedTitle)
        }
        if (emptyFlags != 0L) {
            BindingAdapters.visibleOrInvisible(scrollView, emptyShow)
        }
        if (headerFlags != 0L) {
            BindingAdapters.visibleOrGone(dayContainer, notHeader)
            BindingAdapters.visibleOrGone(contentLayout, notHeader)
        }
        if (dirtyFlags and 0x22L != 0L) {
            todayLabel.background = searchBackground
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 32 is 0x20, the bit present in every mask, so the next pass updates all views and
            // attaches the listeners.
            mDirtyFlags = 32
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        /**
         * Shared by every instance and filled once, before any constructor passes it to
         * `mapBindings`.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(2131297272, 8)
            sViewsWithIds.put(2131296764, 9)
            sViewsWithIds.put(2131296759, 10)
            sViewsWithIds.put(2131296765, 11)
            sViewsWithIds.put(2131296760, 12)
            sViewsWithIds.put(2131296761, 13)
            sViewsWithIds.put(2131296763, 14)
            sViewsWithIds.put(2131296673, 15)
            sViewsWithIds.put(2131296570, 16)
            sViewsWithIds.put(2131296571, 17)
            sViewsWithIds.put(2131296887, 18)
        }
    }

    init {
        // Tags from the layout are cleared on each bound view.
        iconView.setTag(null)
        titleView.setTag(null)
        gridContainer.setTag(null)
        monthLabel.setTag(null)
        // Fields declared in this class are assigned from their mapped slots here, because the
        // superclass receives only its own views.
        this.scrollView = bindings[2] as ScrollView
        scrollView.setTag(null)
        this.dayContainer = bindings[3] as LinearLayout
        dayContainer.setTag(null)
        this.contentLayout = bindings[5] as ConstraintLayout
        contentLayout.setTag(null)
        todayLabel.setTag(null)
        setRootTag(view)
        // The listeners are created before `invalidateAll`, so the first pass attaches non-null
        // listeners.
        mSearchListener = ClickListener(this, 2)
        mDismissListener = ClickListener(this, 3)
        mCloseListener = ClickListener(this, 1)
        invalidateAll()
    }
}
