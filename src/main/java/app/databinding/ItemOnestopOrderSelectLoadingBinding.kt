/*
 * Binds the bottom bar of a one-stop order selection list: a progress bar, a selected-count text
 * and a select button. setItem and setState store a value, raise a bit and request a rebind.
 * executeBindings() reads loading, count and enabled state from the item, and gives the button a
 * reused ClickHandler that holds the fragment. A click refreshes the session timeout and then
 * passes the selected order ids to the view model's relay when there are any.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import ui.binding.BindingAdapters
import app.ui.fragment.OneStopOrderBatchSelectItem
import app.ui.fragment.OneStopOrderFragment

/**
 * Slot 4 of the mapped array, a RecyclerView, goes to the superclass.
 */
class ItemOnestopOrderSelectLoadingBinding private constructor(
        bindingComponent: androidx.databinding.DataBindingComponent,
        root: View,
        bindings: Array<out Any?>
) : RecyclerListBinding(bindingComponent, root, bindings[4] as RecyclerView) {

    /**
     * mapBindings fills 6 slots with no includes; sViewsWithIds places the two views found by id.
     */
    constructor(bindingComponent: androidx.databinding.DataBindingComponent, root: View) :
            this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds))

    /**
     * Created on the first pass that has a non-null state and kept afterwards, so later passes
     * only swap its presenter.
     */
    @JvmField
    var clickHandler: ClickHandler? = null

    /**
     * Every bit set until invalidateAll() in init replaces it with 4.
     */
    @JvmField
    var mDirtyFlags: Long = -1L

    @JvmField
    val progressBar: ProgressBar

    @JvmField
    val countText: TextView

    @JvmField
    val selectButton: Button

    init {
        bindings[5] as LinearLayout
        (bindings[0] as ConstraintLayout).tag = null
        progressBar = bindings[1] as ProgressBar
        progressBar.tag = null
        countText = bindings[2] as TextView
        countText.tag = null
        selectButton = bindings[3] as Button
        selectButton.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun setItem(x: OneStopOrderBatchSelectItem?) {
        this.item = x
        synchronized(this) {
            // Bit 2 is the item and bit 1 is the state; invalidateAll() uses bit 4.
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(60)
        requestRebind()
    }

    override fun setState(x: OneStopOrderFragment?) {
        this.pagingState = x
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(75)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val state = this.pagingState
        val item = this.item
        // Mask 5 joins the state bit and the initial bit.
        val stateDirty = dirtyFlags and 5L
        var countLabel: String? = null
        var handler: ClickHandler?
        if (stateDirty != 0L && state != null) {
            handler = clickHandler
            if (handler == null) {
                handler = ClickHandler()
                clickHandler = handler
            }
            handler.presenter = state
        } else {
            handler = null
        }
        // Mask 6 joins the item bit and the initial bit.
        val itemDirty = dirtyFlags and 6L
        var progressGone = false
        var buttonEnabled = false
        if (itemDirty != 0L) {
            var count = 0
            // With a null item the count stays 0, the button is disabled and progressGone ends up
            // true.
            if (item != null) {
                buttonEnabled = item.submitEnabled
                progressGone = item.loading
                count = item.selectedCount
            }
            // The progress bar is hidden once loading has finished
            progressGone = !progressGone
            // The string resource is formatted with the count; for example, 3 selected orders
            // passes 3.
            countLabel = countText.resources.getString(2131821220, count)
        }
        if (itemDirty != 0L) {
            BindingAdapters.setGone(progressBar, progressGone)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(countText, countLabel)
            selectButton.isEnabled = buttonEnabled
        }
        if (stateDirty != 0L) {
            selectButton.setOnClickListener(handler)
        }
    }

    /**
     * True while any bit is set, including the initial bit from invalidateAll().
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Shared listener whose presenter is set in executeBindings() before the button can call it.
     */
    class ClickHandler : View.OnClickListener {

        @JvmField
        var presenter: OneStopOrderFragment? = null

        override fun onClick(view: View) {
            val p = presenter!!
            p.sharedViewModel.refreshSessionTimeout()

            val model = p.orderSelectViewModel
            val iframeRequiredOrderIds = model.selectedOrderIds()
            // An empty selection sends nothing to the relay, but the session timeout is still
            // refreshed.
            if (iframeRequiredOrderIds.isNotEmpty()) {
                model.selectOrdersRelay.accept(iframeRequiredOrderIds)
            }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Views located by id go to slot 4, the RecyclerView, and slot 5, the LinearLayout.
            sViewsWithIds.put(2131297051, 4)
            sViewsWithIds.put(2131296902, 5)
        }
    }
}
