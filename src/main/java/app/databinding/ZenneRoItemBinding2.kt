/*
 * Binds one order row of a delivery calendar. It shows or hides layouts and icons by delivery
 * status and shipping type, loads the product image, moves two guidelines to start and end
 * percents, and sets dashed-line phase offsets from a bar percent. Setter bits are 0x1 order, 0x2
 * start, 0x4 status, 0x8 end and 0x10 bar, and invalidateAll sets 0x20. Inside executeBindings,
 * higher bits (0x40 to 0x800000) are ORed in to record which way each condition went, and later
 * steps test those bits instead of recomputing. A click opens a product detail dialog through the
 * status fragment.
 */
package app.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingComponent
import com.facebook.drawee.view.SimpleDraweeView
import ui.binding.BindingAdapters
import app.calendar.listeners.MonthlyCalendarFragment
import app.calendar.listeners.ProductDetailDialog
import app.callback.ClickListener
import app.util.AppUtils
import jp.telrelia.app.R
import jp.telrelia.app.ui.zennero.VerticalDashedLineView
import jp.telrelia.app.ui.zennero.adapter.DeliveryCalendarStatus
import jp.telrelia.app.ui.zennero.adapter.ZenneRoOrder

class ZenneRoItemBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ZenneRoItemBinding(
    bindingComponent, root,
    bindings[0] as ConstraintLayout,
    bindings[6] as LinearLayout,
    bindings[13] as TextView,
    bindings[11] as ImageView,
    bindings[4] as LinearLayout,
    bindings[12] as TextView,
    bindings[10] as ImageView,
    bindings[9] as Guideline,
    bindings[8] as Guideline,
    bindings[3] as SimpleDraweeView,
    bindings[1] as VerticalDashedLineView,
    bindings[7] as ImageView,
    bindings[2] as VerticalDashedLineView
), ClickListener.ClickHandler {
    @JvmField
    var mDirtyFlags = -1L
    @JvmField
    val mboundView5: ImageView
    @JvmField
    val mCallback1: ClickListener

    // The base binding's views under the names this binding's rules use (same slots)
    private val itemLayout: ConstraintLayout get() = rootLayout
    private val undeliveredLayout: LinearLayout get() = leftLayout
    private val deliveryIcon: ImageView get() = iconView
    private val pendingLayout: LinearLayout get() = rightLayout
    private val dispatchIcon: ImageView get() = badgeView
    private val startGuideline: Guideline get() = topGuideline
    private val endGuideline: Guideline get() = bottomGuideline
    private val productImage: SimpleDraweeView get() = thumbnailView
    private val shortDashedLine: VerticalDashedLineView get() = leftDashedLine
    private val shippingIcon: ImageView get() = arrowView
    private val longDashedLine: VerticalDashedLineView get() = rightDashedLine

    init {
        itemLayout.tag = null
        undeliveredLayout.tag = null
        deliveryIcon.tag = null
        pendingLayout.tag = null
        dispatchIcon.tag = null
        startGuideline.tag = null
        endGuideline.tag = null
        mboundView5 = bindings[5] as ImageView
        mboundView5.tag = null
        productImage.tag = null
        shortDashedLine.tag = null
        shippingIcon.tag = null
        longDashedLine.tag = null
        setRootTag(root)
        mCallback1 = ClickListener(this, 1)
        // Sets bit 0x20, so the first pass wires the click and evaluates every order, guideline
        // and dash rule.
        invalidateAll()
    }

    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds))

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setOrder(order: ZenneRoOrder?) {
        mOrderItem = order
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(60)
        super.requestRebind()
    }

    override fun setStartPercent(sliderValue: Float?) {
        mSliderStart = sliderValue
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(72)
        super.requestRebind()
    }

    override fun setEndPercent(sliderEnd: Float?) {
        mSliderEnd = sliderEnd
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(73)
        super.requestRebind()
    }

    override fun setStatus(status: MonthlyCalendarFragment?) {
        mStatus = status
        synchronized(this) {
            // Bit 0x4 appears in no mask in executeBindings, so a new status changes no view. It
            // is read on click.
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(75)
        super.requestRebind()
    }

    override fun setBarPercent(barPercent: Float?) {
        mSliderValue = barPercent
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(107)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val orderItem = mOrderItem
        val sliderValue1 = mSliderStart
        val sliderEnd1 = mSliderEnd
        val barPercent3 = mSliderValue

        // 0x21: order changed or full rebind
        val orderFlags = dirtyFlags and 0x21L
        var shippingType = 0
        var delivCalendarStatus: DeliveryCalendarStatus? = null
        var mainImage: String? = null
        var shippingTypeTwo = false
        var statusNotDelivered = false
        var statusNotNotDispatched = false
        var statusNotDispatched = false
        var deliveryIconDrawable: Drawable? = null
        if (orderFlags != 0L) {
            // With no order, shippingType stays 0 and the status stays null. A null status differs
            // from every enum value, so all three "not" flags below become true.
            if (orderItem != null) {
                shippingType = orderItem.shippingType
                delivCalendarStatus = orderItem.delivCalendarStatus
                mainImage = orderItem.mainImage
            }
            shippingTypeTwo = shippingType == 2
            val deliveryDateScheduled = delivCalendarStatus == DeliveryCalendarStatus.DeliveryDateHasScheduled
            statusNotDelivered = delivCalendarStatus != DeliveryCalendarStatus.Delivered
            statusNotNotDispatched = delivCalendarStatus != DeliveryCalendarStatus.NotDispatched
            statusNotDispatched = delivCalendarStatus != DeliveryCalendarStatus.Dispatched
            if (orderFlags != 0L) {
                // 0x200000 marks shipping type 2, and 0x100000 marks any other type, which is
                // tested at the type-3 and icon steps below.
                dirtyFlags = dirtyFlags or if (shippingTypeTwo) 0x200000L else 0x100000L
            }
            if ((dirtyFlags and 0x21L) != 0L) {
                dirtyFlags = dirtyFlags or if (deliveryDateScheduled) 0x8000L else 0x4000L
            }
            if ((dirtyFlags and 0x21L) != 0L) {
                // 0x200 means the status is not NotDispatched. The dispatch-icon rule below reads
                // it.
                dirtyFlags = dirtyFlags or if (statusNotNotDispatched) 0x200L else 0x100L
            }
            if ((dirtyFlags and 0x21L) != 0L) {
                // 0x800 means the status is not Dispatched. The delivery-icon rule reads it.
                dirtyFlags = dirtyFlags or if (statusNotDispatched) 0x800L else 0x400L
            }
            // Picks one drawable for a scheduled delivery date and another for every other status.
            deliveryIconDrawable = AppCompatResources.getDrawable(
                deliveryIcon.context,
                if (deliveryDateScheduled) 2131231006 else 2131231005
            )
        }

        // Unchanged guidelines get 0 here, but they are written only when their own bit is set. A
        // null Float unboxes to 0.
        val startPercent = if ((dirtyFlags and 0x22L) != 0L) safeUnbox(sliderValue1) else 0.0f
        val endPercent = if ((dirtyFlags and 0x28L) != 0L) safeUnbox(sliderEnd1) else 0.0f
        var shortLineOffset = 0.0f
        var longLineOffset = 0.0f
        if ((dirtyFlags and 0x30L) != 0L) {
            val barPercent = safeUnbox(barPercent3)
            val halfBarPercent = barPercent / 2.0f
            // For barPercent 2: half is 1, the long offset is 2 × 20 − 1 = 39, and the short
            // offset is 10 × 2 − 1 = 19.
            longLineOffset = barPercent * 20.0f - halfBarPercent
            shortLineOffset = 10.0f * barPercent - halfBarPercent
        }

        // Nonzero only when the order part ran and the shipping type is not 2.
        val otherTypeFlags = dirtyFlags and 0x100000L
        var shippingTypeThree = false
        if (otherTypeFlags != 0L) {
            shippingTypeThree = shippingType == 3
            if (otherTypeFlags != 0L) {
                // 0x80 marks type 3. 0x40 marks any type other than 2 or 3, which allows the
                // mailbox check.
                dirtyFlags = dirtyFlags or if (shippingTypeThree) 0x80L else 0x40L
            }
        }

        // True when the status is neither NotDispatched nor DispatchDateHasScheduled.
        var showDispatchIcon = (dirtyFlags and 0x200L) != 0L &&
            delivCalendarStatus != DeliveryCalendarStatus.DispatchDateHasScheduled
        // True when the status is neither Dispatched nor DeliveryDateHasScheduled.
        val notDeliveryScheduled = (dirtyFlags and 0x800L) != 0L &&
            delivCalendarStatus != DeliveryCalendarStatus.DeliveryDateHasScheduled

        val orderFlags2 = dirtyFlags and 0x21L
        var showDeliveryIcon = false
        if (orderFlags2 != 0L) {
            if (!statusNotNotDispatched) {
                showDispatchIcon = false
            }
            // The delivery icon shows when the status is not Dispatched and no delivery date is
            // scheduled. For example, Delivered shows it and Dispatched hides it.
            showDeliveryIcon = if (statusNotDispatched) notDeliveryScheduled else false
            if (orderFlags2 != 0L) {
                dirtyFlags = dirtyFlags or if (showDispatchIcon) 0x2000L else 0x1000L
            }
        } else {
            // Without the order bits the dispatch icon flag is false, but no visibility is written
            // in that case.
            showDispatchIcon = false
        }

        val mailboxFlags = dirtyFlags and 0x40L
        var mailboxDrawable: Drawable? = null
        if (mailboxFlags != 0L) {
            // Only types other than 2 and 3 reach here. A missing order counts as no mailbox flag,
            // which leaves the drawable null.
            val postMailboxFlg = orderItem?.postMailboxFlg ?: false
            if (mailboxFlags != 0L) {
                dirtyFlags = dirtyFlags or if (postMailboxFlg) 0x80000L else 0x40000L
            }
            if (postMailboxFlg) {
                mailboxDrawable = AppCompatResources.getDrawable(shippingIcon.context, 2131231008)
            }
        }

        val orderFlags3 = dirtyFlags and 0x21L
        var beyondDispatch = false
        if (orderFlags3 != 0L) {
            // True when the dispatch icon shows and the status is not Dispatched.
            beyondDispatch = statusNotDispatched && showDispatchIcon
            if (orderFlags3 != 0L) {
                dirtyFlags = dirtyFlags or if (beyondDispatch) 0x800000L else 0x400000L
            }
        }

        // Type 3 takes its own drawable. Type 2 clears the mailbox value here and gets its
        // drawable in the next step.
        if ((dirtyFlags and 0x100000L) != 0L) {
            if (shippingTypeThree) {
                mailboxDrawable = AppCompatResources.getDrawable(shippingIcon.context, 2131231004)
            }
        } else {
            mailboxDrawable = null
        }

        val orderFlags4 = dirtyFlags and 0x21L
        // The result is the type-2 drawable, the type-3 drawable, the mailbox drawable for other
        // types when postMailboxFlg is set, or null otherwise.
        val shippingIconDrawable = if (orderFlags4 != 0L) {
            if (shippingTypeTwo) AppCompatResources.getDrawable(shippingIcon.context, 2131231010) else mailboxDrawable
        } else {
            null
        }
        var afterDispatch = false
        if (orderFlags4 != 0L) {
            // Narrowed further to statuses that are not Delivered.
            afterDispatch = if (beyondDispatch) statusNotDelivered else false
            if (orderFlags4 != 0L) {
                dirtyFlags = dirtyFlags or if (afterDispatch) 0x20000L else 0x10000L
            }
        }
        // When afterDispatch is true, bit 0x20000 is set and this reads the status directly.
        val pendingVisible = if ((dirtyFlags and 0x20000L) != 0L) {
            delivCalendarStatus != DeliveryCalendarStatus.DeliveryDateHasScheduled
        } else {
            notDeliveryScheduled
        }
        val bindFlags = 0x21L and dirtyFlags
        // Example: DeliveryDateHasScheduled makes afterDispatch true, but pendingVisible is false,
        // so the pending layout is hidden. Dispatched makes beyondDispatch false, so it is hidden
        // as well.
        val showPending = if (bindFlags != 0L && afterDispatch) pendingVisible else false

        if ((0x20L and dirtyFlags) != 0L) {
            // Attached only when bit 0x20 is set, which invalidateAll does.
            itemLayout.setOnClickListener(mCallback1)
        }
        if (bindFlags != 0L) {
            BindingAdapters.setVisible(undeliveredLayout, statusNotDelivered)
            deliveryIcon.setImageDrawable(deliveryIconDrawable)
            BindingAdapters.setVisible(deliveryIcon, showDeliveryIcon)
            BindingAdapters.setVisible(pendingLayout, showPending)
            BindingAdapters.setVisible(dispatchIcon, showDispatchIcon)
            // Uses the same visibility as the undelivered layout: hidden when the status is
            // Delivered.
            BindingAdapters.setVisible(mboundView5, statusNotDelivered)
            AppUtils.setImageUri(productImage, mainImage)
            shippingIcon.setImageDrawable(shippingIconDrawable)
        }
        if ((dirtyFlags and 0x22L) != 0L) {
            val view: View = startGuideline
            val layoutParams = view.layoutParams
            // Only ConstraintLayout params carry guidePercent. Assigning the params back to the
            // view makes the new percent take effect in layout.
            if (layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams.guidePercent = startPercent
                view.layoutParams = layoutParams
            }
        }
        if ((dirtyFlags and 0x28L) != 0L) {
            val view: View = endGuideline
            val layoutParams = view.layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams.guidePercent = endPercent
                view.layoutParams = layoutParams
            }
        }
        if ((dirtyFlags and 0x30L) != 0L) {
            // Both offsets come from the same bar percent, computed above.
            BindingAdapters.setPhaseOffset(shortDashedLine, shortLineOffset)
            BindingAdapters.setPhaseOffset(longDashedLine, longLineOffset)
        }
    }

    override fun _internalCallbackOnClick(sourceId: Int) {
        val status = mStatus
        val orderItem = mOrderItem
        // Without a status fragment there is no fragment manager, so the click is ignored.
        // With no order bound there is nothing to show.
        if (status != null) {
            // The dialog is shown from the status fragment's child fragment manager.
            val fragmentManager = status.childFragmentManager
            // only one product detail dialog at a time
            if (!ProductDetailDialog.isDialogShowing && orderItem != null) {
                // the order and the monthly mode are set on ProductDetailDialog itself, not on
                // the new instance, before it is shown.
                ProductDetailDialog.selectedOrder = orderItem
                ProductDetailDialog.isAnnualCalendar = false
                ProductDetailDialog().show(fragmentManager, "shipping_product_detail")
            }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // These ids are mapped to binding slots 12, 13 and 14 when the layout's views are
            // collected.
            sViewsWithIds.put(R.id.toGuideline, 12)
            sViewsWithIds.put(R.id.fromGuideline, 13)
            sViewsWithIds.put(R.id.super_mandji_icon, 14)
        }
    }
}
