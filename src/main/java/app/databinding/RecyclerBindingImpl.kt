package app.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView

/**
 * The prepare step's list (fragment_onestop_prepare, mapper case 47) under the binding its fragment
 * inflates (OnestopPrepareFragment's RecyclerBinding): the recycler view, nothing bound.
 */
class RecyclerBindingImpl(component: DataBindingComponent?, root: View, recyclerView: RecyclerView) :
    RecyclerBinding(component, root, recyclerView) {
    @JvmField var dirtyFlags = -1L
    override fun executeBindings() {}
    override fun hasPendingBindings(): Boolean = false
    override fun invalidateAll() { requestRebind() }
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
}
