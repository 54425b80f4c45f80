/*
 * Binds one order row. setReview and setCategory store the base's review and category, raise a
 * dirty bit and request a rebind. executeBindings turns the review into button, status and name
 * states, hands its item state to the included ProductImageBinding, and then runs that child's
 * bindings. The category is read only by the three click listeners: button taps go to the category
 * fragment and name taps go to its parent host. The child binding is invalidated and polled
 * together with this one, so the two report pending work and rebind as a unit.
 */
package app.databinding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.callback.ClickListener
import app.callback.ClickListener.ClickHandler
import app.onestop.OneStopOrderHost
import app.onestop2.ItemViewModel as OneStopShopItem
import app.onestop.list.OneStopOrderListItem
import app.ui.fragment2.OneStopOrderStatusFragment
import ui.binding.BindingAdapters

class OneStopShopOrderBinding private constructor(
        component: DataBindingComponent?, view: View, bindings: Array<Any?>
) : SelectionRowBinding(component, view, 0), ClickHandler {
    var mDirtyFlags: Long = -1L
    val firstButtonClickListener: ClickListener
    val secondButtonClickListener: ClickListener
    val nameTextClickListener: ClickListener
    /**
     * This is the included layout that sIncludes places at binding slot 6. setContainedBinding
     * registers it as a child of this binding.
     */
    val mOneStopShopItem: ProductImageBinding
    val mFirstButton: Button
    val mSecondButton: Button
    val mStatusText: TextView
    val mNameText: TextView
    // the base's order and status screen under this binding's names
    private var mReview get() = review; set(value) { review = value }
    private var mCategory get() = category; set(value) { category = value }

    constructor(component: DataBindingComponent?, view: View) :
            this(component, view, mapBindings(component, view, 7, sIncludes, null))

    init {
        mOneStopShopItem = bindings[6] as ProductImageBinding
        setContainedBinding(mOneStopShopItem)
        (bindings[0] as LinearLayout).setTag(null)
        (bindings[1] as LinearLayout).setTag(null)
        this.mFirstButton = bindings[2] as Button
        this.mFirstButton.setTag(null)
        this.mSecondButton = bindings[3] as Button
        this.mSecondButton.setTag(null)
        this.mStatusText = bindings[4] as TextView
        this.mStatusText.setTag(null)
        this.mNameText = bindings[5] as TextView
        this.mNameText.setTag(null)
        setRootTag(view)
        // Ids 1 and 2 belong to the two buttons and run the same callback; id 3 belongs to the
        // name text.
        secondButtonClickListener = ClickListener(this, 2)
        firstButtonClickListener = ClickListener(this, 1)
        nameTextClickListener = ClickListener(this, 3)
        invalidateAll()
    }

    override fun setReview(review: OneStopOrderListItem.OrderItem?) {
        this.mReview = review
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        notifyPropertyChanged(60)
        requestRebind()
    }

    override fun setCategory(category: OneStopOrderStatusFragment?) {
        this.mCategory = category
        synchronized(this) {
            // executeBindings never tests bit 2; the category is read only when a click arrives.
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(75)
        requestRebind()
    }

    override fun _internalCallbackOnClick(id: Int) {
        when (id) {
            1 -> {
                // callback
                val category = mCategory
                val review = mReview
                if (category != null) {
                    // A null review is passed through as it is; only a missing category makes the
                    // tap do nothing.
                    category.onOrderClicked(review)
                }
            }
            2 -> {
                // callback
                val category2 = mCategory
                val review2 = mReview
                if (category2 != null) {
                    category2.onOrderClicked(review2)
                }
            }
            3 -> {
                // callback
                val category3 = mCategory
                // callback
                val review = mReview
                if (category3 != null) {
                    // Precondition: when a category is set, the review must be non-null, or !!
                    // throws before the host is looked up.
                    review!!
                    val parentFragment = category3.parentFragment
                    // Only a parent fragment that implements OneStopOrderHost gets the link click.
                    // Any other parent, or none, makes the tap a no-op.
                    val host = if (parentFragment is OneStopOrderHost) parentFragment else null
                    if (host != null) {
                        host.onOneStopLinkClick()
                    }
                }
            }
            else -> {
            }
        }
    }

    override fun executeBindings() {
        var mDirtyFlags: Long
        synchronized(this) {
            mDirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        val review = mReview
        // Mask 5 is review (bit 1) plus invalidateAll (bit 4). The same mask gates every view
        // update below.
        val reviewDirty = mDirtyFlags and 5L
        var shopItem: OneStopShopItem?
        var hideFirstButton: Boolean
        var hideSecondButton: Boolean
        var hideStatusText: Boolean
        var hideNameText: Boolean
        var firstEnabled: Boolean
        var secondEnabled: Boolean
        var firstButtonAlpha: Float
        var secondButtonAlpha: Float
        if (reviewDirty != 0L) {
            var hasFirst = false
            val hasSecond: Boolean
            val statusHidden: Boolean
            val nameHidden: Boolean
            if (review != null) {
                // Two separate tests are used: != null decides hasFirst and hasSecond, and == true
                // decides the enabled state. Example: canApplyOnline false gives hasFirst true,
                // firstEnabled false and alpha 0.2. canApplyOnline null gives hasFirst false with
                // the same disabled values.
                hasSecond = review.canApply != null
                nameHidden = review.isLimitReached
                val firstAction = review.canApplyOnline
                if (firstAction != null) {
                    hasFirst = true
                }
                statusHidden = review.isCompleted
                shopItem = review.itemState
                firstEnabled = firstAction == true
                secondEnabled = review.canApply == true
            } else {
                firstEnabled = false
                secondEnabled = false
                nameHidden = false
                statusHidden = false
                shopItem = null
                hasSecond = false
            }

            if (reviewDirty != 0L) {
                if (firstEnabled)
                    mDirtyFlags = mDirtyFlags or 0x40L
                else
                    mDirtyFlags = mDirtyFlags or 0x20L
            }

            if (mDirtyFlags and 5L != 0L) {
                if (secondEnabled)
                    mDirtyFlags = mDirtyFlags or 0x10L
                else
                    mDirtyFlags = mDirtyFlags or 0x8L
            }

            hideSecondButton = !hasSecond
            // The value passed is the negation of review.isLimitReached. The same holds for the
            // status text below.
            hideNameText = !nameHidden
            hideFirstButton = !hasFirst
            hideStatusText = !statusHidden

            // Disabled buttons are drawn at 0.2 alpha and enabled ones at full opacity.
            firstButtonAlpha = if (firstEnabled)
                1.0f
            else
                0.2f
            secondButtonAlpha = if (secondEnabled)
                1.0f
            else
                0.2f

        } else {
            // These defaults are never applied, because the view writes below run under the same
            // 5L mask, which was zero here.
            firstEnabled = false
            secondEnabled = false
            hideStatusText = false
            hideNameText = false
            shopItem = null
            secondButtonAlpha = 0.0f
            firstButtonAlpha = 0.0f
            hideSecondButton = false
            hideFirstButton = false
        }
        if (mDirtyFlags and 5L != 0L) {
            this.mOneStopShopItem.setItem(shopItem)
            BindingAdapters.setVisible(this.mFirstButton, hideFirstButton)
            this.mFirstButton.setEnabled(firstEnabled)
            BindingAdapters.setVisible(this.mSecondButton, hideSecondButton)
            this.mSecondButton.setEnabled(secondEnabled)
            BindingAdapters.setVisible(this.mStatusText, hideStatusText)
            BindingAdapters.setVisible(this.mNameText, hideNameText)
            // View.setAlpha exists from API 11, so older platforms skip alpha but still get
            // visibility and enabled state.
            if (getBuildSdkInt() >= 11) {
                this.mFirstButton.setAlpha(firstButtonAlpha)
                this.mSecondButton.setAlpha(secondButtonAlpha)
            }
        }
        // Listeners are attached only on a full invalidation (bit 4), not on each review change.
        if (mDirtyFlags and 0x4L != 0L) {
            this.mFirstButton.setOnClickListener(this.firstButtonClickListener)
            this.mSecondButton.setOnClickListener(this.secondButtonClickListener)
            this.mNameText.setOnClickListener(this.nameTextClickListener)
        }
        // The child's own pending bindings run after setItem, so the included item view reflects
        // the new state in the same pass.
        executeBindingsOn(this.mOneStopShopItem)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in the included binding counts as pending work for this row too.
        return if (this.mOneStopShopItem.hasPendingBindings()) {
            true
        } else {
            false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4L
        }
        // Invalidating the child as well makes a full refresh also redraw the included item
        // layout.
        this.mOneStopShopItem.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {
        val sIncludes: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(7)

        init {
            // Slot 1, the inner LinearLayout, includes the item layout, whose binding lands at
            // index 6, where the constructor reads it.
            sIncludes.setIncludes(1, arrayOf("view_one_stop_shop_order_item_layout"), intArrayOf(6), intArrayOf(2131493149))
        }
    }
}
