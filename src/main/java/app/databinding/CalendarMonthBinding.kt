/*
 * Shows a monthly calendar item's month in a text view and turns a click on that view into a
 * product search for that month. Each setter stores its value, sets its dirty bit under the object
 * lock (0x1 status, 0x2 page) and asks for a rebind. invalidateAll sets 0x4 for a full rebind.
 * executeBindings takes and clears those bits and writes the view. The click handler reads the
 * same stored page and status when the user taps.
 */
package app.databinding

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import app.calendar.listeners.MonthlyCalendarFragment
import app.dialog.BaseActivity as HostActivity
import app.callback.ClickListener
import app.model.shipping.ZenneRoMonthlyViewItem
import jp.telrelia.app.model.DeepLinkType
import jp.telrelia.app.model.search.condition.SearchCondition
import jp.telrelia.app.model.search.condition.SearchConditionId

class CalendarMonthBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ConstraintItemBinding(bindingComponent, root, bindings[0] as ConstraintLayout), ClickListener.ClickHandler {
    @JvmField
    var mDirtyFlags = -1L
    @JvmField
    val mboundView1: TextView
    @JvmField
    val mCallback1: ClickListener

    init {
        rootLayout.tag = null
        mboundView1 = bindings[1] as TextView
        mboundView1.tag = null
        setRootTag(root)
        mCallback1 = ClickListener(this, 1)
        // Sets bit 0x4, so the first executeBindings attaches the click listener and writes the
        // month text.
        invalidateAll()
    }

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null))

    override fun setPage(page: ZenneRoMonthlyViewItem.ZenneRoSearchViewItem?) {
        mPage = page
        synchronized(this) {
            // Bit 0x2 is inside the 0x6 mask in executeBindings, so a new page rewrites the month
            // text.
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(60)
        super.requestRebind()
    }

    override fun setStatus(status: MonthlyCalendarFragment?) {
        mStatus = status
        synchronized(this) {
            // Bit 0x1 is outside every mask in executeBindings, so a new status changes no view.
            // The status is read when the view is clicked.
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(75)
        super.requestRebind()
    }

    override fun _internalCallbackOnClick(sourceId: Int) {
        val status = mStatus
        val page = mPage
        // If the page or the status is missing, the click does nothing and logs no event.
        if (status != null && page != null) {
            status.firebaseAnalyticsDispatcher.logEvent("calendar_monthly_search_click")
            // two-digit year followed by two-digit month
            val monthId = String.format("%02d%02d", page.year % 100, page.month)
            val condition = SearchCondition(shippingMonthId = listOf(SearchConditionId(monthId, null)))
            val activity = status.activity
            // Without an activity the analytics event has already been logged, but no search
            // screen opens.
            if (activity != null) {
                val intent = DeepLinkType.CampaignList.mainActivityIntent(activity as HostActivity)
                intent.putExtra("EXTRA_GO_TO_SEARCH_PRODUCTS", condition)
                status.startActivity(intent, null)
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            // The bits are copied and cleared under the lock. A setter that runs while views are
            // being written then marks a new pass instead of having its bit wiped.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val page = mPage
        val bindFlags = 0x6L and dirtyFlags
        var monthText: String? = null
        if (bindFlags != 0L) {
            // A null page formats the text with month 0.
            val pageMonth = page?.month ?: 0
            monthText = String.format(mboundView1.resources.getString(2131821542), pageMonth)
        }
        // The listener is attached only when bit 0x4 is set, which invalidateAll does. Page
        // changes do not attach it again.
        if ((dirtyFlags and 0x4L) != 0L) {
            mboundView1.setOnClickListener(mCallback1)
        }
        if (bindFlags != 0L) {
            TextViewBindingAdapter.setText(mboundView1, monthText)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // This binding observes no fields, so no change notification makes it rebind.
        return false
    }
}
