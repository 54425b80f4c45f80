package app.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.calendar.listeners.AnnualCalendarFragment
import jp.telrelia.app.view.recyclerview.ObservableRecyclerView
import ui.binding.BindingAdapters

/**
 * text_recycler, a month cell of the annual delivery calendar (ZenneRoAnnualAdapter): its title and
 * count are set by the adapter; the binding shows the empty text while the month has nothing to
 * deliver ([setVisible]). Slots: 1 title, 2 the month's orders, 3 count, 4 empty text.
 */
class TextRecyclerBindingImpl private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    TextRecyclerBinding(component, root, bindings[1] as TextView, bindings[2] as ObservableRecyclerView, bindings[3] as TextView, bindings[4] as TextView) {

    private var dirtyFlags = -1L

    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 5, null, null))

    init {
        (bindings[0] as View).tag = null
        titleView.tag = null
        recyclerView.tag = null
        countView.tag = null
        emptyView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun setCount(num: Int?) { countValue = num }

    override fun setDate(annualCalendarFragment: AnnualCalendarFragment?) { dateValue = annualCalendarFragment }

    override fun setEnabled(bool: Boolean?) { enabledFlag = bool }

    override fun setPage(num: Int?) { pageValue = num }

    override fun setVisible(bool: Boolean?) {
        visibleFlag = bool
        synchronized(this) { dirtyFlags = dirtyFlags or 1L }
        requestRebind()
    }

    override fun executeBindings() {
        synchronized(this) { dirtyFlags = 0L }
        BindingAdapters.setVisibleOrGone(emptyView, visibleFlag != true)
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 2L }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
