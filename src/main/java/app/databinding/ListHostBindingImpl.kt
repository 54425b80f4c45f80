package app.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.onestop2.IntResourceLabel

/**
 * A one-stop step's page under its step header: the loading step (fragment_onestop_loading, mapper case 44) and the
 * confirm step's title row (view_onestop_request_confirmation_title, case 166). Slot 1 is the included step header,
 * which shows the item's step and title.
 */
class ListHostBindingImpl private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    ListHostBinding(component, root, bindings[1] as ImageSetBinding2) {

    constructor(component: DataBindingComponent?, root: View) :
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, null))

    private var dirtyFlags = -1L

    init {
        (bindings[0] as View).tag = null
        setContainedBinding(contentBinding)
        setRootTag(root)
        invalidateAll()
    }

    override fun setItem(item: IntResourceLabel?) {
        this.item = item
        item?.let { contentBinding.setModel(it) }
        synchronized(this) { dirtyFlags = dirtyFlags or 1L }
        requestRebind()
    }

    override fun executeBindings() {
        synchronized(this) { dirtyFlags = 0L }
        // the header shows once it has its step (the loading step sets it on the header itself)
        if (contentBinding.model != null) executeBindingsOn(contentBinding)
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L } || (contentBinding.model != null && contentBinding.hasPendingBindings())

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 2L }
        contentBinding.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(2).apply {
            setIncludes(0, arrayOf("view_onestop_step_header"), intArrayOf(1), intArrayOf(jp.telrelia.app.R.layout.view_onestop_step_header))
        }
    }
}
