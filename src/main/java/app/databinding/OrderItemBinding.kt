/*
 * Shows an order's product name, list image, payment total and formatted deposit date in four
 * views. setItem sets bit 0x1 and invalidateAll sets 0x2. Either bit makes executeBindings
 * recompute and write all four views together.
 */
package app.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import com.facebook.drawee.view.SimpleDraweeView
import app.onestop2.ItemViewModel
import app.util.AppUtils

class OrderItemBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    subtitleView: TextView,
    imageView: SimpleDraweeView,
    priceView: TextView,
    titleView: TextView
) : ProductImageBinding(bindingComponent, root, subtitleView, imageView, priceView, titleView) {
    @JvmField
    var mDirtyFlags = 0L

    override fun setItem(item: ItemViewModel?) {
        mItem = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(60)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        // Stays 0 when no item is bound, so the price text is still formatted, with 0.
        var paymentTotal = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val item = mItem
        val bindFlags = dirtyFlags and 0x3L
        var itemProductName: String? = null
        var depositDateText: String? = null
        var priceText: String? = null
        var itemMainListImage: String? = null
        if (bindFlags != 0L) {
            if (item != null) {
                itemProductName = item.order.productName
                paymentTotal = item.order.paymentTotal
                itemMainListImage = item.order.mainListImage
                // The deposit date is formatted with the item's locale and then placed into the
                // string resource's format pattern.
                depositDateText = String.format(
                    root.context.getString(2131821016),
                    item.order.depositDate.format(item.locale)
                )
            }
            // Outside the null check, so the price is written even when the name, date and image
            // are null.
            priceText = priceView.resources.getString(2131821361, paymentTotal)
        }
        if (bindFlags != 0L) {
            TextViewBindingAdapter.setText(subtitleView, depositDateText)
            // A null image URI is passed on as is when no item is bound.
            AppUtils.setImageUri(imageView, itemMainListImage)
            TextViewBindingAdapter.setText(priceView, priceText)
            TextViewBindingAdapter.setText(titleView, itemProductName)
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
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // No observed fields, so field changes never trigger a rebind.
        return false
    }
}
