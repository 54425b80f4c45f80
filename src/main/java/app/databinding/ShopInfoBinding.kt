/*
 * Binds a shop info card: an apply-count line, a shop-name line, and a button that asks the
 * hosting activity to refresh. setItem stores the view model (bit 0x1), setStatus stores the
 * result state (bit 0x2), and invalidateAll sets 0x4. executeBindings rebuilds both texts from the
 * status on bit 0x2 or 0x4 and attaches the button's click listener only on 0x4. A tap goes to
 * _internalCallbackOnClick, which acts only when the item's activity is a LoadingState.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import app.callback.ClickListener
import onestop.OneStopResultState
import onestop.ShopDetailViewModel
import app.onestop2.LoadingState

class ShopInfoBinding private constructor(
    component: DataBindingComponent?, view: View,
    bindings: Array<Any?>
) : TextButtonBinding(view, bindings[3] as Button, bindings[2] as TextView, bindings[1] as TextView, component),
    ClickListener.ClickHandler {
    var mDirtyFlags: Long = -1L
    val mCallback1: ClickListener
    // the base's views under this binding's names
    private val applyCountText get() = titleView
    private val subtitleText get() = messageView
    private val actionButton get() = button

    /**
     * The item is read only when the button is tapped. Bit 0x1 is in no mask of executeBindings,
     * so setting it changes no text.
     */
    override fun setItem(item: ShopDetailViewModel?) {
        this.item = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or (1).toLong()
        }
        notifyPropertyChanged(75)
        requestRebind()
    }

    override fun setStatus(status: OneStopResultState?) {
        this.status = status
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or (2).toLong()
        }
        notifyPropertyChanged(105)
        requestRebind()
    }

    companion object {

        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(2131297196, 4)
            sViewsWithIds.put(2131296607, 5)
            sViewsWithIds.put(2131297268, 6)
            sViewsWithIds.put(2131296712, 7)
        }
    }

    /**
     * Clearing the view tags removes the markers data binding used to map these views.
     */
    init {
        this.applyCountText.setTag(null)
        this.actionButton.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        this.subtitleText.setTag(null)
        this.setRootTag(view)
        this.mCallback1 = ClickListener(this, 1)
        this.invalidateAll()
    }

    constructor(component: DataBindingComponent?, view: View) : this(component, view, ViewDataBinding.mapBindings(component, view, 8, null, sViewsWithIds))

    override fun _internalCallbackOnClick(i: Int) {
        val item = this.item
        if (item != null) {
            val activity = item.activity
            val loadingState = if (activity is LoadingState)
                activity
            else
                null
            // A null item, or an activity that is not a LoadingState, makes the tap do nothing.
            if (loadingState != null) {
                loadingState.RefreshFragmentAsTemplate()
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: kotlin.Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val status = this.status
        var applyCountString: kotlin.String? = null
        var shopNameString: kotlin.String? = null
        if ((dirtyFlags and (0x6).toLong()) != 0L) {
            var applyCount: kotlin.Int = 0
            var shopName: kotlin.String? = null
            // With a null status the count falls back to 0 and the name to null, and both are
            // still formatted into their strings.
            if (status != null) {
                applyCount = status.requestResult.applyCount
                shopName = status.requestResult.shopName
            }
            // Each line comes from a string resource formatted with one argument through
            // Resources.getString.
            applyCountString = applyCountText.resources.getString(2131821259, applyCount)
            shopNameString = subtitleText.resources.getString(2131821261, shopName)
        }
        if ((dirtyFlags and (0x6).toLong()) != 0L) {
            TextViewBindingAdapter.setText(this.applyCountText, applyCountString)
            TextViewBindingAdapter.setText(this.subtitleText, shopNameString)
        }
        // Only invalidateAll raises 0x4, and the init block calls it, so the listener is attached
        // once at construction.
        if ((dirtyFlags and (0x4).toLong()) != 0L) {
            this.actionButton.setOnClickListener(this.mCallback1)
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
