/*
 * Binds a layout holding a button and a list to a DonationHistoryOtherDetailFragment, so that
 * tapping the button opens a confirmation choice sheet. The fragment setter only stores the
 * fragment and marks it dirty. The click callback reads the fragment at tap time, so
 * executeBindings never uses it and only attaches the listener after invalidateAll. Dirty bits are
 * read and cleared under the binding's lock, and executeBindings works from that local copy.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.callback.ClickListener
import app.dialog.ChoiceSheet
import jp.telrelia.app.ui.donationhistory.other.detail.DonationHistoryOtherDetailFragment

class DeletionDialogBinding
private constructor(
    component: DataBindingComponent,
    root: View,
    bindings: Array<Any?>
) : DonationHistoryDetailBinding(
    component,
    root,
    bindings[1] as Button,
    bindings[2] as RecyclerView
), ClickListener.Listener {
    // Sets bit 0x1 so hasPendingBindings reports work, although no bound view depends on the
    // fragment.
    override fun setFragment(fragment: DonationHistoryOtherDetailFragment?) {
        this.fragment = fragment
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 0x1L
        }
        this.notifyPropertyChanged(75)
        this.requestRebind()
    }

    // Bit 0x1 marks the fragment and 0x2 a full rebind. It starts with all bits set until
    // invalidateAll in the second init replaces it with 0x2.
    var dirtyFlags = -1L

    init {
        button.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        setRootTag(root)
    }

    val confirmClickHandler: ClickListener = ClickListener(this, 1)

    init {
        invalidateAll()
    }

    // Does nothing while no fragment is set. Otherwise it builds the sheet from the fragment's
    // resources and shows it in the fragment's child fragment manager with no tag.
    override fun _internalCallbackOnClick(sourceId: Int) {
        val fragmentLocal = fragment
        if (fragmentLocal != null) {
            val fragmentResources = fragmentLocal.resources
            ChoiceSheet.create(fragmentResources,
                    "deletion_confirmation",
                    2131820720, 2131820716, 2131820798)
                .show(fragmentLocal.childFragmentManager, null)
        }
    }

    override fun executeBindings() {
        var dirtyFlagsLocal: Long = 0
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0L
        }
        // Only invalidateAll sets 0x2, so the confirm listener is attached on a full rebind and
        // never on a fragment change.
        if ((dirtyFlagsLocal and 0x2L) != 0L) {
            button.setOnClickListener(confirmClickHandler)
        }
    }
    override fun invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L
        }
        requestRebind()
    }
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
    companion object {
        // Views without bindings, mapped to their index in the bindings array
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()
        init
        {
            sViewsWithIds.put(2131297050, 2)
        }
    }
    // Asks mapBindings for 3 slots, so indexes 0 to 2 are the ones read in the private
    // constructor.
    constructor(component : DataBindingComponent, view: View)
            : this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, sViewsWithIds))
}
