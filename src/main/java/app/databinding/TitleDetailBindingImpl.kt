package app.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.onestop.cardscan.BaseCardScanFragment
import app.onestop2.IntResourceLabel

/**
 * fragment_onestop_card_scanning, the one-stop application's card scan step (OneStopCardScanFragment): the title
 * and the step's description text ([setItem]). Slots: 1 title, 2 description.
 */
class TitleDetailBindingImpl private constructor(component: DataBindingComponent?, root: View, bindings: Array<Any?>) :
    TitleDetailBinding(component, root, bindings[1] as TextView, bindings[2] as TextView) {

    private var dirtyFlags = -1L

    constructor(component: DataBindingComponent?, root: View) : this(component, root, mapBindings(component, root, 3, null, null))

    init {
        (bindings[0] as View).tag = null
        titleView.tag = null
        subtitleView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun setFlag() { mFlag = true }

    override fun setItem(item: IntResourceLabel?) {
        mItem = item
        synchronized(this) { dirtyFlags = dirtyFlags or 1L }
        requestRebind()
    }

    override fun setTitle(title: String?) {
        mTitle = title
        synchronized(this) { dirtyFlags = dirtyFlags or 1L }
        requestRebind()
    }

    override fun setDetail(detail: BaseCardScanFragment?) { mDetail = detail }

    override fun executeBindings() {
        synchronized(this) { dirtyFlags = 0L }
        titleView.text = mTitle
        subtitleView.text = mItem?.let { root.context.getString(it.textRes) }
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirtyFlags != 0L }

    override fun invalidateAll() {
        synchronized(this) { dirtyFlags = 2L }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
