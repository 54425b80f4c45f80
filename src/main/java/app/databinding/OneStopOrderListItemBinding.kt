/*
 * Binds one selectable order row: its background, check box, divider, order number label and an
 * included product image binding. `setCheckState` supplies the row values that `executeBindings`
 * reads, while `setCheckData` supplies the fragment that is read only when the row is tapped. A
 * tap toggles the order's id in the selection presenter. It builds a new set and publishes it
 * through `selectedOrderIdsRelay` instead of changing the current set. The dirty bits are 0x1 for
 * the fragment, 0x2 for the row item and 0x4 for full invalidate; nothing is observed.
 */
package app.databinding

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import ui.binding.BindingAdapters
import app.callback.ClickListener
import app.ui.fragment.OneStopOrderFragment
import app.ui.fragment.OrderListItem
import app.onestop2.ItemViewModel
import jp.telrelia.app.R
import jp.telrelia.app.model.onestop.OneStopOrderListItemInterface

// The mapped views are taken as a constructor parameter so they can be handed to the superclass.
class OneStopOrderListItemBinding private constructor(
    c: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : CheckBoxBinding(c, view, bindings[1] as CheckBox),
    ClickListener.ClickHandler {
    // Each bit marks a variable whose views must be rebound.
    @JvmField
    var mDirtyFlags: Long = -1
    @JvmField
    val divider: View
    @JvmField
    val itemViewImageLayout: ConstraintLayout
    /**
     * The binding included in slot 4 through `sIncludes`. Each pass executes it, and pending
     * checks and invalidation are forwarded to it.
     */
    @JvmField
    val mItemLayout: ProductImageBinding
    @JvmField
    val mOrderNo: TextView
    /**
     * Click id 1, attached to `itemViewImageLayout`, so the whole row is the tap target.
     */
    @JvmField
    val mRootClickListener: ClickListener

    /**
     * Maps five slots using `sIncludes` and no extra id table.
     */
    constructor(c: DataBindingComponent?, view: View) :
        this(c, view, ViewDataBinding.mapBindings(c, view, 5, sIncludes, null))

    /**
     * Bit 0x2 is inside the 0x6 mask, so a new row item refreshes every row view on the next pass.
     */
    override fun setCheckState(checkState: OrderListItem.OrderItem?) {
        this.checkState = checkState
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2

        }
        notifyPropertyChanged(60)
        requestRebind()
    }

    /**
     * Bit 0x1 is in no mask inside `executeBindings`; the fragment matters only to the click
     * callback.
     */
    override fun setCheckData(checkData: OneStopOrderFragment?) {
        this.checkData = checkData
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1

        }
        notifyPropertyChanged(75)
        requestRebind()
    }

    override fun _internalCallbackOnClick(sourceView: Int) {
        val fragment = checkData
        val itemOrderItem = checkState
        // Without both the fragment and the row item a tap is ignored entirely.
        if (fragment == null || itemOrderItem == null) {
            return
        }
        val orderItem: OneStopOrderListItemInterface = itemOrderItem.order
        val viewModel = fragment.viewModel.value
        // Runs on every accepted tap, before the selection is checked, so it also runs when an add
        // is refused.
        viewModel.onOrderSelectionClick()
        val selectionPresenter = fragment.selectionPresenter()
        val orderId = orderItem.orderId
        // An already selected order is removed. For example, with {5, 7} selected, tapping order 7
        // publishes {5}.
        if (selectionPresenter.selectedOrderIds().contains(orderId)) {
            val selectedEnqId = orderItem.orderId
            if (selectionPresenter.selectedOrderIds().contains(selectedEnqId)) {
                val newSet: MutableSet<Long> = selectionPresenter.selectedOrderIds().toMutableSet()
                newSet.remove(orderItem.orderId)
                selectionPresenter.selectedOrderIdsRelay.accept(newSet)
            }
        } else if (!orderItem.reachedToOnlineApplicationCountLimit() && selectionPresenter.selectedOrderIds().size < 10) {
            val selectedEnqId = orderItem.orderId
            if (!selectionPresenter.selectedOrderIds().contains(selectedEnqId)) {
                val newSet: MutableSet<Long> = selectionPresenter.selectedOrderIds().toMutableSet()
                newSet.add(orderItem.orderId)
                selectionPresenter.selectedOrderIdsRelay.accept(newSet)
            }
        }
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val itemOrderItem = checkState
        var backgroundResource = 0
        var item: ItemViewModel? = null
        var enabled = false
        var isChecked = false
        var orderNoVisible = false
        // A null row item leaves the defaults: background resource 0, no item, unchecked,
        // disabled, and divider plus order number visible.
        if (dirtyFlags and 0x6L != 0L) {
            var dividerHidden = false
            if (itemOrderItem != null) {
                backgroundResource = itemOrderItem.background.resId
                item = itemOrderItem.itemModel
                enabled = itemOrderItem.enabled
                isChecked = itemOrderItem.checked
                dividerHidden = itemOrderItem.dividerHidden
            }
            // The divider and the order number label share this flag and always show or hide
            // together.
            orderNoVisible = !dividerHidden
        }
        if (dirtyFlags and 0x6L != 0L) {
            itemViewImageLayout.setBackgroundResource(backgroundResource)
            mItemLayout.setItem(item)
            BindingAdapters.setVisibleOrGone(divider, orderNoVisible)
            BindingAdapters.setVisibleOrGone(mOrderNo, orderNoVisible)
            CompoundButtonBindingAdapter.setChecked(checkBox, isChecked)
            checkBox.isEnabled = enabled
        }
        if (dirtyFlags and 0x4L != 0L) {
            // The listener is attached only on the 0x4 pass from `invalidateAll`.
            itemViewImageLayout.setOnClickListener(mRootClickListener)
        }
        // The included binding is executed on every pass, whatever bits were set, so its own
        // pending changes are applied too.
        ViewDataBinding.executeBindingsOn(mItemLayout)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // A pending change in the included binding alone also counts as pending here.
        if (mItemLayout.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Sets only 0x4, which is inside the 0x6 mask, so the next pass rebinds every row view
            // and attaches the click listener.
            mDirtyFlags = 4
        }
        mItemLayout.invalidateAll()
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // No fields are observed, so no change ever marks this binding dirty.
        return false
    }

    companion object {
        /**
         * Sized for the five mapped slots. Slot 0, the root, includes
         * `view_one_stop_shop_order_item_layout` into slot 4.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(5)

        init {
            sIncludes.setIncludes(
                0,
                arrayOf("view_one_stop_shop_order_item_layout"),
                intArrayOf(4),
                intArrayOf(R.layout.view_one_stop_shop_order_item_layout)
            )
        }
    }

    init {
        this.itemViewImageLayout = bindings[0] as ConstraintLayout
        itemViewImageLayout.setTag(null)
        this.mItemLayout = bindings[4] as ProductImageBinding
        // Registers the included binding as a child so it shares this binding's lifecycle owner
        // and rebind scheduling.
        setContainedBinding(mItemLayout)
        this.divider = bindings[2] as View
        divider.setTag(null)
        this.mOrderNo = bindings[3] as TextView
        mOrderNo.setTag(null)
        checkBox.setTag(null)
        setRootTag(view)
        mRootClickListener = ClickListener(this, 1)
        invalidateAll()
    }
}
