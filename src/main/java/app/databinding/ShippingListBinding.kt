/*
 * Binds a shipping screen: a list, a progress bar shown in its place while the user is logged out,
 * and two tappable views that open dialogs. setModel stores the fragment (bit 0x1), setLoggedIn
 * stores the login state (bit 0x2), and invalidateAll sets 0x4. executeBindings switches list and
 * progress-bar visibility on bit 0x2 or 0x4 and attaches both click listeners only on 0x4. Taps
 * reach _internalCallbackOnClick, which shows a dialog through the stored fragment's child
 * fragment manager unless a dialog of that kind is already showing.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.adapters.ViewBindingAdapter
import app.calendar.listeners.AnnualCalendarFragment
import app.calendar.listeners.DeliveryCalendarDialogFragment
import app.calendar.listeners.UnlistedOrderDialog
import app.callback.ClickListener
import jp.telrelia.app.view.recyclerview.ObservableRecyclerView

class ShippingListBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ObservableListBinding(component, view, bindings[2] as ObservableRecyclerView, bindings[6] as TextView),
    ClickListener.ClickHandler {
    var mDirtyFlags: Long = -1L
    val shippingUnlistedLayout: LinearLayout
    val productDetailButton: ImageView
    val progressBar: ProgressBar
    /**
     * The ids 1 and 2 of these callbacks tell the unlisted-order tap apart from the product-detail
     * tap in _internalCallbackOnClick.
     */
    val mCallback2: ClickListener
    val mCallback3: ClickListener

    override fun setLoggedIn(loggedIn: Boolean?) {
        this.mLoggedIn = loggedIn
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or (2).toLong()
        }
        notifyPropertyChanged(46)
        requestRebind()
    }

    /**
     * Only the click handler uses the model. Its bit 0x1 is in no mask of executeBindings, so
     * setting it updates no view.
     */
    override fun setModel(model: AnnualCalendarFragment?) {
        this.mModel = model
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or (1).toLong()
        }
        notifyPropertyChanged(75)
        requestRebind()
    }

    companion object {

        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(2131296419, 5)
            sViewsWithIds.put(2131297371, 6)
        }
    }

    /**
     * Mapped indices: 0 is the root, 1 the unlisted layout, 2 the list, 3 the detail button, 4 the
     * progress bar and 6 the text view passed to the base.
     */
    init {
        (bindings[0] as ConstraintLayout).setTag(null)
        this.shippingUnlistedLayout = bindings[1] as LinearLayout
        this.shippingUnlistedLayout.setTag(null)
        this.productDetailButton = bindings[3] as ImageView
        this.productDetailButton.setTag(null)
        this.progressBar = bindings[4] as ProgressBar
        this.progressBar.setTag(null)
        this.mListView.setTag(null)
        this.setRootTag(view)
        this.mCallback2 = ClickListener(this, 1)
        this.mCallback3 = ClickListener(this, 2)
        this.invalidateAll()
    }

    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, sViewsWithIds))

    override fun _internalCallbackOnClick(i: Int) {
        if (i != 1) {
            if (i == 2) {
                val model = this.model
                if (model != null) {
                    val fragmentManager = model.childFragmentManager
                    val unreceivedCountList = model.pendingItems
                    // The static isShowing check keeps repeated taps from opening a second dialog.
                    // The pending items are handed over through a static field before show is
                    // called.
                    if (!DeliveryCalendarDialogFragment.isShowing) {
                        DeliveryCalendarDialogFragment.unreceivedCountList = unreceivedCountList
                        DeliveryCalendarDialogFragment().show(fragmentManager, "shipping_product_detail")
                    }
                }
            }
        } else {
            val model = this.model
            if (model != null) {
                val fragmentManager = model.childFragmentManager
                if (!UnlistedOrderDialog.isShowing) {
                    UnlistedOrderDialog().show(fragmentManager, "shipping_unlisted")
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: kotlin.Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val loggedIn = this.mLoggedIn
        val loggedInValue: kotlin.Boolean
        val loggedOut: kotlin.Boolean
        if ((dirtyFlags and (0x6).toLong()) != 0L) {
            // safeUnbox turns a null login state into false, so an unknown state shows the
            // progress bar and hides the list.
            loggedInValue = ViewDataBinding.safeUnbox(loggedIn)
            loggedOut = !loggedInValue
        } else {
            loggedInValue = false
            loggedOut = false
        }
        if ((dirtyFlags and (0x4).toLong()) != 0L) {
            this.shippingUnlistedLayout.setOnClickListener(this.mCallback2)
            this.productDetailButton.setOnClickListener(this.mCallback3)
        }
        if ((dirtyFlags and (0x6).toLong()) != 0L) {
            ViewBindingAdapter.setVisible(this.progressBar, loggedOut)
            ViewBindingAdapter.setVisible(this.mListView, loggedInValue)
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
            mDirtyFlags = 4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }
}
