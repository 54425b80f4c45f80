/*
 * Shows one shop order row in a card and opens a status screen when the card is tapped. The card
 * gets a background colour, status label, completion period, duplicate badge and an included
 * detail layout, all derived from the order's one-stop status. setImage and setChild store their
 * inputs, mark bits 0x1 and 0x2 and request a rebind. executeBindings takes and clears the bits
 * under the lock and applies view state for bits 0x1 or 0x4. The list fragment from setChild is
 * read only in the click handler, so its bit alone changes no view. The construction block maps
 * seven view slots, clears their tags and calls invalidateAll, so the first pass binds every view.
 */
package app.databinding

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import ui.binding.BindingAdapters
import app.callback.ClickListener
import app.mapper.RxObservables
import app.mapper.RxSchedulers
import app.onestop.orderlist.OneStopOrderListFragment
import app.onestop4.ShopOrderListItem
import app.ui.fragment2.OneStopOrderStatusFragment
import app.onestop2.ItemViewModel
import io.reactivex.rxkotlin.addTo
import jp.telrelia.app.model.onestop.OneStopApplicationStatus
import jp.telrelia.app.model.onestop.OneStopOrderListResponseInterface

class OneStopOrderItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View, objects: Array<out Any?>
) : FrameContainerBinding(bindingComponent, root, objects[2] as FrameLayout?), ClickListener.Listener {

    /**
     * Maps seven view slots from the root; the include table puts the detail layout's binding at
     * slot 6.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, v1Includes, null)
    )

    val clickListener: ClickListener
    /**
     * Starts with every bit set; the construction block then narrows it to 0x4 through
     * invalidateAll.
     */
    var mDirtyFlags: Long = -1

    override fun setImage(image: ShopOrderListItem.OrderItem?) {
        this.mImage = image
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(60)
        super.requestRebind()
    }

    override fun setChild(viewModel: OneStopOrderListFragment?) {
        mChild = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(75)
        super.requestRebind()
    }

    /**
     * Does nothing unless the list fragment is set, and the order item must then be set as well or
     * the !! throws. Both the order list and the shop-limit flag are read as current values, and a
     * null for either drops the tap.
     */
    override fun _internalCallbackOnClick(sourceId: Int) {
        val child = mChild
        val image = mImage
        if (child != null) {
            val orderItem = image!!
            val orderList: OneStopOrderListResponseInterface? =
                RxObservables.currentValue(child.viewModel.oneStopOrderList)
            if (orderList != null) {
                val applyingCompletedShopLimit: Boolean? =
                    RxObservables.currentValue(child.viewModel.applyingCompletedShopLimit)
                if (applyingCompletedShopLimit != null) {
                    val year = child.year
                    val shopId = child.shopListItem.shopId
                    val orderListItem = orderItem.item
                    // Arguments for the status screen: the year, shop id, whole order list, tapped
                    // item, shop-limit flag and that item's status.
                    val statusFragment = OneStopOrderStatusFragment()
                    val bundle = Bundle()
                    bundle.putString("year", year)
                    bundle.putSerializable("shopId", shopId)
                    bundle.putSerializable("oneStopOrderList", orderList)
                    bundle.putSerializable("orderListItem", orderListItem)
                    bundle.putBoolean("applyingCompletedShopLimit", applyingCompletedShopLimit)
                    bundle.putSerializable("applicationStatus", orderListItem.onestopStatus)
                    statusFragment.arguments = bundle
                    // Waits for the first true from resumedStates, so the push happens only once
                    // the list fragment is resumed. The subscription is bound to that fragment's
                    // lifecycle and kept in its disposables.
                    val observable = child.resumedStates.filter { it }.take(1L)
                    RxSchedulers.applySchedulers(observable)
                        .compose(child.bindToLifecycle())
                        .subscribe { child.pushFragment(statusFragment) }
                        .addTo(child.disposables)
                }
            }
        }
    }

    override fun executeBindings() {
        // Takes and clears the bits in one locked step, so a setter running during binding leaves
        // its bit for the next pass.
        val dirtyFlags = synchronized(this) {
            mDirtyFlags.also {
                mDirtyFlags = 0
            }
        }
        val image = mImage
        var isDuplicated = false
        var rootViewBackgroundDrawable: ColorDrawable? = null
        var completed = false
        var statusTextVisible = false
        var statusLabel: CharSequence? = null
        var childViewModel: ItemViewModel? = null
        var badgeImageVisible = false
        var periodText: SpannedString? = null
        var frameEnabled = false
        // Only a new order item (0x1) or a full invalidation (0x4) recomputes view state. With no
        // item every value keeps its default: the card has no background, the status text shows,
        // the date and badge hide and the frame stays enabled.
        if (dirtyFlags and 0x5L != 0L) {
            if (image != null) {
                val context = root.context
                rootViewBackgroundDrawable = ColorDrawable(
                    ContextCompat.getColor(
                        context,
                        when (image.item.onestopStatus!!) {
                            OneStopApplicationStatus.NONE -> 2131099913
                            OneStopApplicationStatus.DOCUMENT_COMPLETED,
                            OneStopApplicationStatus.ONLINE_COMPLETED -> 2131099912
                            OneStopApplicationStatus.NO_APPLICATION -> 2131099915
                            OneStopApplicationStatus.DUPLICATION -> 2131099911
                        }
                    )
                )
                isDuplicated = image.item.onestopStatus!!.isDuplicated
                val context1 = root.context
                statusLabel = when (image.item.onestopStatus!!) {
                    OneStopApplicationStatus.NONE -> context1.getString(2131821130)
                    OneStopApplicationStatus.NO_APPLICATION -> context1.getString(2131821137)
                    // A duplicate's label is two strings with the second drawn at 75% size.
                    // SPAN_INCLUSIVE_EXCLUSIVE makes the span grow with text inserted at its start
                    // but not at its end.
                    OneStopApplicationStatus.DUPLICATION -> {
                        val builder = SpannableStringBuilder()
                        builder.append(context1.getString(2131821126))
                        val span = RelativeSizeSpan(0.75f)
                        val start = builder.length
                        builder.append(context1.getString(2131821127))
                        builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        SpannedString(builder)
                    }
                    else -> null
                }
                childViewModel = image.itemViewModel
                val context2 = root.context
                val orderListItem = image.item
                // Example: DOCUMENT_COMPLETED yields a fixed period string. ONLINE_COMPLETED with
                // an apply date formats that date with the item's dateFormatter into a template,
                // and without one falls back to another fixed string. Every other status gives
                // null, so periodText stays null.
                val period = when (orderListItem.onestopStatus!!) {
                    OneStopApplicationStatus.DOCUMENT_COMPLETED -> context2.getString(2131821129)
                    OneStopApplicationStatus.ONLINE_COMPLETED -> {
                        orderListItem.onestopApplyDate?.let { applyDate ->
                            context2.getString(2131821132, applyDate.format(image.dateFormatter))
                        } ?: context2.getString(2131821131)
                    }
                    else -> null
                }
                // The period follows a fixed prefix and is shrunk to 75% size, the same way as the
                // duplicate label.
                periodText = period?.let {
                    val builder = SpannableStringBuilder()
                    builder.append(context2.getString(2131821128))
                    val span = RelativeSizeSpan(0.75f)
                    val start = builder.length
                    builder.append(it)
                    builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    SpannedString(builder)
                }
                completed = image.item.onestopStatus!!.isCompleted
            }
            // Example: a DUPLICATION item whose isDuplicated is true shows the badge and disables
            // the frame. The status text hides whenever isCompleted is true, and the date view
            // shows only then.
            statusTextVisible = !completed
            badgeImageVisible = isDuplicated
            frameEnabled = !isDuplicated
        }
        if (dirtyFlags and 0x5L != 0L) {
            frame.background = rootViewBackgroundDrawable
            frame.isEnabled = frameEnabled
            includedLayout!!.setItem(childViewModel)
            BindingAdapters.visibleOrGone(statusText, statusTextVisible)
            TextViewBindingAdapter.setText(statusText, statusLabel)
            BindingAdapters.visibleOrGone(dateText, completed)
            TextViewBindingAdapter.setText(dateText, periodText)
            BindingAdapters.visibleOrGone(badgeImage, badgeImageVisible)
        }
        if (dirtyFlags and 0x4L != 0L) {
            // The listener never changes, so it is attached only on a full invalidation.
            frame.setOnClickListener(clickListener)
        }
        // Runs on every pass, so the detail layout also applies changes it flagged itself.
        executeBindingsOn(includedLayout!!)
    }

    /**
     * Pending if this binding or the detail layout still has unapplied changes.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (includedLayout!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        includedLayout!!.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    val includedLayout: ViewOneStopShopOrderItemLayoutBinding?
    val statusText: TextView
    val dateText: TextView
    val badgeImage: ImageView

    companion object {
        @JvmField
        val v1Includes: ViewDataBinding.IncludedLayouts

        init {
            // Seven slots; slot 1 holds an include whose binding goes to slot 6.
            val includes = ViewDataBinding.IncludedLayouts(7)
            val labels = arrayOf<String?>("view_one_stop_shop_order_item_layout")
            includes.setIncludes(
                1,
                labels,
                intArrayOf(6),
                intArrayOf(2131493149)
            )
            v1Includes = includes
        }
    }

    init {
        frame.setTag(null)
        (objects[0] as CardView).setTag(null)
        (objects[1] as LinearLayout).setTag(null)
        includedLayout = objects[6] as ViewOneStopShopOrderItemLayoutBinding?
        setContainedBinding(includedLayout)
        statusText = objects[3] as TextView
        statusText.setTag(null)
        dateText = objects[4] as TextView
        dateText.setTag(null)
        badgeImage = objects[5] as ImageView
        badgeImage.setTag(null)
        // Id 1 is the only source id, and _internalCallbackOnClick does not switch on it.
        clickListener = ClickListener(this, 1)
        setRootTag(root)
        invalidateAll()
    }
}
